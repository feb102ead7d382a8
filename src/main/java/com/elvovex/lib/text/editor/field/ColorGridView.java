/*
 * Color grid bound to a picker: both at construction and in setContext it takes the sheet of the
 * picker's model, ignoring the context.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;

/**
 * Color grid view.
 */
public final class ColorGridView extends ColorGrid {
  
  private ColorPicker picker;
  
  ColorGridView(ColorPicker picker) {
    super(picker.getPickerModel().getSheet());
    this.picker = picker;
  }
  
  @Override
  public void setContext(AppContext context) {
    setView(picker.getPickerModel().getSheet());
  }

}
