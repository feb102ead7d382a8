package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Opens a MusicConfigDialog for the treaty at the list's selected index. Its apply step then edits
 * that Balance in place, and ModifyMusicCallback refreshes the editor afterwards.
 */
class ModifyMusicAction extends ButtonAdapter2 {
    final BackgroundMusicEditor editor;
    final DirectorEdit session;
    ModifyMusicAction(BackgroundMusicEditor editor, DirectorEdit session) {
        this.editor = editor;
        this.session = session;
    }
    
    @Override
    public void onClick() {
        Ui.getScreen().addFrame(
                new MusicConfigDialog(new ModifyMusicCallback(this), session, session.getTreatyAt(editor.musicList.getSelectedIndex())));
    }
}
