/*
 * Handles a color picked in the picker's grid: it shows the RGB part in the hex field and passes
 * the full value to the picker's listener when one is set.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.core.ui.element.component.ColorListener;

class ColorPickerListener implements ColorListener {
  
  final ColorPicker picker;
  
  ColorPickerListener(ColorPicker picker) {
    this.picker = picker;
  }
  
  @Override
  public void colorChanged(int color) {
    // show the color as hex text
    picker.hexField.setText(ColorMath.toHexString((int)(color & 0x00FFFFFF), false, false));

    // tell listener
    if (picker.listener != null) {
      picker.listener.colorChanged(color);
    }
  }
  
}
