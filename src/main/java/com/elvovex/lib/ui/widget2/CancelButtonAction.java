/*
 * Handles the file selector's Cancel button by reporting a null selection, meaning canceled, to
 * the panel's listener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class CancelButtonAction extends ButtonAdapter2 {

  final FileSelectorPanel selector;
  
  CancelButtonAction(FileSelectorPanel selector) {
    this.selector = selector;
  }
  
  @Override
  public void onClick() {
    // report null back
    selector.listener.onSelect(null);
    // The dialog closes only after the listener has run.
    selector.dialogView.close();
  }

}
