/*
 * End Relation button handler: it closes the dialog, then reads the dialog's old_relation and
 * passes it to the listener's selectRelation.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/* package */ class EndRelationAction extends ButtonAdapter2 {
  final CancelRelationDialog dialog;
  final RelationSelectionListener listener;
  
  /* package */ EndRelationAction(final CancelRelationDialog dialog, RelationSelectionListener listener) {
    super();
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    dialog.close();
    listener.selectRelation(dialog.old_relation);
  }
}
