/*
 * Button handler for the dialog's Cancel button: it closes the dialog first, then calls the
 * listener's onAction without passing any relation.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/* package */ class CancelRelationAction extends ButtonAdapter2 {
  final CancelRelationDialog dialog;
  final RelationSelectionListener listener;
  
  /* package */ CancelRelationAction(final CancelRelationDialog dialog, RelationSelectionListener listener) {
    super();
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    dialog.close();
    listener.onAction();
  }
}
