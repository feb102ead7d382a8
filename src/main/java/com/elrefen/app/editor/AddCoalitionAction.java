/*
 * Opens a ConfigureCoalitionDialog for a new coalition, passing null where ModifyCoalitionAction
 * passes the selected league, and gives it a CoalitionRefresher so the editor's list reloads on
 * completion.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AddCoalitionAction extends ButtonAdapter2 {
    final CoalitionEditor editor;
    final DirectorEdit session;
    AddCoalitionAction(CoalitionEditor editor, DirectorEdit session) {
        this.editor = editor;
        this.session = session;
    }
    
    @Override
    public void onClick() {
        Ui.getScreen().addFrame(new ConfigureCoalitionDialog(new CoalitionRefresher(this), session, null));
    }
}
