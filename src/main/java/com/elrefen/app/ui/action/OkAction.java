/*
 * OK button handler: it wraps the panel's current notice text in a new Transmission and hands it
 * to the listener's onConfirm.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/* package */ class OkAction extends ButtonAdapter2 {
  final RelationMessagePanel panel;
  final ConfirmListener listener;
  
  /* package */ OkAction(final RelationMessagePanel panel, ConfirmListener listener) {
    super();
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    listener.onConfirm(new Transmission(panel.getMessage()));
  }
}
