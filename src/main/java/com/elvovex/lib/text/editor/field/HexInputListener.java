/*
 * Turns text typed into the picker's hex field into a color. Each typed character and each key
 * press reparses the whole text and updates the grid and the swatch. Only a non-repeat Enter
 * passes the grid's selected color to the picker's listener.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.color.ColorMath;

class HexInputListener implements KeyListener {
  
  final ColorPicker picker;
  
  HexInputListener(ColorPicker picker) {
    this.picker = picker;
  }
  
  private void parseHexInput() {
    String hex = picker.hexField.getText();
    if (hex != null) {
      try {
        // A parsed value gets a full alpha byte for both the grid and the swatch, so 0x3366CC
        // becomes 0xFF3366CC. If parsing throws, both keep their last color.
        int color = ColorMath.parseHexInt(hex);
        picker.colorGridView.setSelectedColor(0xFF000000 | color);
        // update the result color with full alpha
        picker.colorFill.setColor((color | 0xFF000000));
      } catch (TaskException e) {
        // ignore, it's not a valid hex form
      }
    }
  }

  @Override
  public void onVisibilityChanged(boolean on, boolean repeat) {
    // ignore
  }
  
  @Override
  public void setActive(boolean active) {
    // ignore
  }
  
  @Override
  public void onFocusLost() {
    // ignore
  }

  @Override
  public void onCharTyped(InputState state, char value) {
    parseHexInput();
  }
  
  @Override
  public void onKeyPressed(InputState state, Key key, boolean repeat) {
    parseHexInput();
    // tell color listener if enter pressed
    if (!repeat) {
      // Enter sends the grid's current color, which is the last successfully parsed value or a
      // color set earlier, even if the text is now invalid.
      switch(key) {
        case ENTER:
          if (picker.listener != null) {
            picker.listener.colorChanged(picker.colorGridView.getSelectedColor());
          }
      }
    }
  }

}
