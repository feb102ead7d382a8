/*
 * Cancel button action for RestoreDialog: a click closes the dialog, then calls onCancel, which
 * RestoreHandler inherits through RelationPanelListener.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class CancelListener extends ButtonAdapter2 {
  
  final RestoreDialog dialog;
  final RestoreHandler listener;
  
  CancelListener(RestoreDialog dialog, RestoreHandler listener) {
    this.dialog = dialog;
    this.listener = listener;
  }
  
  @Override
  public void onClick() {
    dialog.close();
    listener.onCancel();    
  }

}
