/*
 * Restore button action: a click closes the dialog, then hands the dialog's target field, as it
 * stands after close, to the handler's selectTarget.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RestoreConfirmListener extends ButtonAdapter2 {
  
  final RestoreDialog dialog;
  final RestoreHandler listener;
  
  RestoreConfirmListener(RestoreDialog dialog, RestoreHandler listener) {
    this.dialog = dialog;
    this.listener = listener;
  }
  
  @Override
  public void onClick() {
    dialog.close();
    listener.selectTarget(dialog.target);   
  }

}
