/*
 * Opens a MusicConfigDialog with no existing entry, which makes its apply step create a new
 * treaty. AddMusicCallback then reloads this editor's list.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AddMusicAction extends ButtonAdapter2 {
    final BackgroundMusicEditor editor;
    final DirectorEdit session;
    AddMusicAction(BackgroundMusicEditor editor, DirectorEdit session) {
        this.editor = editor;
        this.session = session;
    }
    
    @Override
    public void onClick() {
        Ui.getScreen().addFrame(new MusicConfigDialog(new AddMusicCallback(this), session, null));
        
    }
}
