package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Opens a ConfigureCoalitionDialog for the league at the list's selected index. The button is
 * enabled only while a selection is active, and the callback refreshes the editor afterwards.
 */
class ModifyCoalitionAction extends ButtonAdapter2 {
    final CoalitionEditor editor;
    final DirectorEdit session;
    ModifyCoalitionAction(CoalitionEditor editor, DirectorEdit session) {
        this.editor = editor;
        this.session = session;
    }
    
    @Override
    public void onClick() {
        Ui.getScreen().addFrame(new ConfigureCoalitionDialog(new ModifyCoalitionCallback(this), session, session.getLeagueAt(editor.coalitionList.getSelectedIndex())));
    }
}
