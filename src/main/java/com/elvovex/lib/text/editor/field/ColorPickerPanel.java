/*
 * Layout inside a ColorPicker that reports the picker's parent as its own, so parent lookups from
 * the panel skip the picker itself.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.gui.component.Parent;

class ColorPickerPanel extends TickingLayout {
  
  final ColorPicker picker;
  
  ColorPickerPanel(ColorPicker picker, int type) {
    super(type);
    this.picker = picker;
  }
  
  @Override
  public Parent getParent() {
    return picker.getParent();
  }
  
}
