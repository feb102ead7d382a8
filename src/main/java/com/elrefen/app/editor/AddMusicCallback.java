/*
 * Callback that reloads the background-music list of the editor reached through the creating
 * AddMusicAction.
 */
package com.elrefen.app.editor;

class AddMusicCallback implements Callback {
    final AddMusicAction action;
    AddMusicCallback(AddMusicAction action) {
        this.action = action;
    }
    
    @Override
    public void execute() {
        action.editor.refreshBackgroundMusic();
    }
}
