/*
 * Relays every drop-down change to the editor's PickerListener, which must already be set since it
 * is not null-checked.
 */
package com.elvovex.lib.ui.widget2;

class CronEditorListener implements com.elvovex.lib.text.editor.field.DropDownListener {
  
  final CronEditor editor;
  CronEditorListener(CronEditor editor) { this.editor = editor; }
  
  @Override
  public void onChanged() {
    editor.listener.changed();
  }

}
