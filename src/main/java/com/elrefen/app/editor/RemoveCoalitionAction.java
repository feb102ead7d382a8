package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Removes the league at the coalition list's selected index from the session and rebuilds the
 * list.
 */
class RemoveCoalitionAction extends ButtonAdapter2 {
    final CoalitionEditor editor;
    final DirectorEdit session;
    RemoveCoalitionAction(CoalitionEditor editor, DirectorEdit session) {
        this.editor = editor;
        this.session = session;
    }
    
    @Override
    public void onClick() {
        try {
            session.removeLeague(session.getLeagueAt(editor.coalitionList.getSelectedIndex()));
            editor.refreshCoalitions();
        }
        catch (Exception e) {
            Ui.showError(e);
        } 
    } 
}
