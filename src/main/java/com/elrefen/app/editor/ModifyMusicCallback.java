package com.elrefen.app.editor;

/**
 * Callback that reloads the background-music list after the modify dialog applies its changes.
 */
class ModifyMusicCallback implements Callback {
    final ModifyMusicAction action;
    ModifyMusicCallback(ModifyMusicAction action) {
        this.action = action;
    }
    
    @Override
    public void execute() {
        action.editor.refreshBackgroundMusic();
    }
}
