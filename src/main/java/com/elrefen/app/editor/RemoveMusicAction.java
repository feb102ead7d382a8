package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Removes the treaty at the music list's selected index and rebuilds the list, which also disables
 * Modify and Remove again.
 */
class RemoveMusicAction extends ButtonAdapter2 {
    final BackgroundMusicEditor editor;
    final DirectorEdit session;
    RemoveMusicAction(BackgroundMusicEditor editor, DirectorEdit session) {
        this.editor = editor;
        this.session = session;
    }
    
    @Override
    public void onClick() {
        // remove the selected item
        session.removeTreaty(session.getTreatyAt(editor.musicList.getSelectedIndex()));
        
        // refresh 
        editor.refreshBackgroundMusic();
    } 
}
