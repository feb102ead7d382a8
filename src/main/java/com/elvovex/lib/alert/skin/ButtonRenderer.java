/*
 * Measures and draws one selectable option. Its size is the larger of the theme's first option
 * frame and the padded text. paint picks a background frame, text layout, colour entry and offset
 * from the item's toggle state and enabled mode, then draws the text centred inside the padding.
 * The fields state and buttonMode hold the last painted values, so stateTime is reset to the media
 * clock whenever either changes and the frame animation restarts from zero.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SelectItem;
import com.elvovex.lib.ui.select.ToggleState;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.form.control.SidebarHandle;

public class ButtonRenderer implements SidebarHandle {

  /**
   * Shared theme that supplies every size, frame, font, colour and offset used here.
   */
  final AlertView theme;
  private SelectItem button;
  private ToggleState state;
  private ButtonState buttonMode;
  /**
   * Media time in seconds of the last state or mode change; paint subtracts it to get the
   * animation time passed to the frame.
   */
  private double stateTime;
  
  public ButtonRenderer(AlertView theme) {
    this.theme = theme;
  }
  
  @Override
  public void setContent(Surface source) {
    setButton((SelectItem) source);
  }

  public void setButton(SelectItem button) {
    this.button = button;
  }
  
  @Override
  public void update() {
    // update button text layout
    button.invalidate();
  }
  
  @Override
  public int getPreferredWidth() {
    // Frame 0 sets the minimum width. For example, a frame 80 wide with padding 4+4 and text 100
    // wide gives 108, while text 60 wide keeps 80. A null text keeps the frame width.
    int width = theme.optionViews[0].getWidth2();
    CharSequence text = button.getText();
    if (text != null) {
      int textWidth = theme.optionPadding.getLeft() + theme.optionFont.getTextWidth(text) + theme.optionPadding.getRight();
      if (width < textWidth) width = textWidth;
    }

    return width;
  }

  /**
   * Ignores the given height; the column width is the preferred width.
   */
  @Override
  public int getColumnWidth(int preferredHeight) {
    return getPreferredWidth();
  }

  @Override
  public int getPreferredHeight() {
    // Same rule as the width, using the top and bottom padding and the text height.
    int height = theme.optionViews[0].getHeight2();
    CharSequence text = button.getText();
    if (text != null) {
      int textHeight = theme.optionPadding.getTop() + theme.optionFont.getTextHeight(text) + theme.optionPadding.getBottom();
      if (height < textHeight) height = textHeight;
    }

    return height;
  }
  
  @Override
  public int getRowHeight(int preferredWidth) {
    return getPreferredHeight();
  }

  @Override
  public boolean contains(int x, int y) {
    // Coordinates are local to the button: from 0 inclusive up to width and height exclusive.
    return x >= 0 && y >= 0 && 
           x < button.getWidth() &&
           y < button.getHeight();
  }

  @Override
  public void paint(TimedMedia media) {
    // current state keeping
    if (button.getState() != state) {
      // Both fields start null, so the first paint takes this branch for any non-null state and
      // starts the clock.
      state = button.getState();
      stateTime = media.getSeconds();
    }
    if (button.getEnabledState() != buttonMode) {
      buttonMode = button.getEnabledState();
      stateTime = media.getSeconds();
    }
    
    // indices
    int i = state.ordinal();

    // draw background for the current state
    int w = button.getWidth();
    int h = button.getHeight();
    int x = 0;
    int y = 0;
    // Seconds since the last state or mode change, so frames animate from their start after each
    // change.
    double time = media.getSeconds() - stateTime;
    
    int fontSize;
    int preferredX;
    int preferredY;
    TextLayout layout;
    // Disabled mode comes first and overrides selection and highlight. Only in the other modes do
    // isSelected or ENABLED_HIGHLIGHTED choose the focused set.
    if (buttonMode != ButtonState.DISABLED) {
      if ((button.isSelected()) || (button.getEnabledState() == ButtonState.ENABLED_HIGHLIGHTED)) {
        // highlighted mode
        theme.optionViewsFocused[i].drawScaledRotated(media, x, y, w, h, time);
        
        layout = theme.optionFontFocused;
        // Colour entries are paired per state index: i*2 is normal and i*2+1 is focused, so state
        // ordinal 2 reads entry 4 or 5.
        fontSize = theme.optionFontColors[i * 2 + 1];
        preferredX = theme.optionOffsetsFocused[i].getHorizontal();
        preferredY = theme.optionOffsetsFocused[i].getVertical();
      } else {
        // normal mode
        theme.optionViews[i].drawScaledRotated(media, x, y, w, h, time);
        
        layout = theme.optionFont;
        fontSize = theme.optionFontColors[i * 2];
        preferredX = theme.optionOffsets[i].getHorizontal();
        preferredY = theme.optionOffsets[i].getVertical();
      }
    } else {
      // disabled mode
      theme.optionViewDisabled.drawScaledRotated(media, x, y, w, h, time);
      
      layout = theme.optionFont;
      // Disabled reads the fixed entry 6, ignores the state index and uses the normal text layout.
      fontSize = theme.optionFontColors[6];
      preferredX = theme.optionOffsetDisabled.getHorizontal();
      preferredY = theme.optionOffsetDisabled.getVertical();
    }
    
    // text
    CharSequence text = button.getText();
    // The text box is the button size minus the padding; the per-state offset moves its origin but
    // not its size. A 100x40 button with padding 4 on each side and offset (1,2) gives a 92x32 box
    // at (5,6).
    int textWidth = w - (theme.optionPadding.getLeft() + theme.optionPadding.getRight());
    int textHeight = h - (theme.optionPadding.getTop() + theme.optionPadding.getBottom());
    if (text != null) {
      layout.drawText(
          media, 
          text, 
          fontSize,
          Alignment.CENTRED,
          Alignment.CENTRED,
          x + preferredX + theme.optionPadding.getLeft(),
          y + preferredY + theme.optionPadding.getTop(),
          textWidth, 
          textHeight);
    }
  }
  
  @Override
  public void tick(TimedMedia media) {
    // nothing to do
  }

}
