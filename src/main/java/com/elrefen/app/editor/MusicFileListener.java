/*
 * When the sound component reports loaded audio, this listener stores the chosen file's root in
 * the game settings and reloads the component from that setting. The same setting is what
 * MusicConfigDialog reads when it opens, so later dialogs start from this file.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.ui.widget2.AudioReadyListener;
import com.elvovex.lib.ui.widget2.SoundComponent;

class MusicFileListener implements AudioReadyListener {
    final MusicConfigDialog dialog;
    final SoundComponent musicFile;
    MusicFileListener(MusicConfigDialog dialog, SoundComponent musicFile) {
        this.dialog = dialog;
        this.musicFile = musicFile;
    }
    
    @Override
    public void onReady(Audio audio, Handle file) {
        ((GameSettings) GameApp.releaseAudio().getSettings()).setMusicFile(file.getRoot());
        musicFile.setAudio(((GameSettings) GameApp.releaseAudio().getSettings()).getMusicFile());
    }
}
