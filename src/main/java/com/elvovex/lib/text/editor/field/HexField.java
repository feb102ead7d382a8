/*
 * Text field for hex input, bound to the book of its picker's model both when it is built and when
 * setContext is called.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;

/**
 * Color hex field.
 */
public final class HexField extends TextEditor2 {
  
  private ColorPicker picker;
  
  HexField(ColorPicker picker) {
    super(picker.getPickerModel().getBook());
    this.picker = picker;
  }
  
  @Override
  public void setContext(AppContext context) {
    setView(picker.getPickerModel().getBook());
  }

}
