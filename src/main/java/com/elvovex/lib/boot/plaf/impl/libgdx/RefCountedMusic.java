/*
 * Wraps downloaded music in a reference count so its temp file is removed once the last user
 * releases it. Playback and volume calls pass straight to a GdxMusic delegate, while retain and
 * release update the count and also pass through.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GdxMusic;
import com.elvovex.lib.a.task.TaskException;

class RefCountedMusic implements Music2 {

    final DownloadedMusicLoadTask owner;
    final Music music;
    
    private Music2 delegate;

    private int refCount;

    RefCountedMusic(DownloadedMusicLoadTask owner, Music music) {
        super();
        this.owner = owner;
        this.music = music;
        // owner.owner.sink is the sink of the SoundLoadCallback that started the download.
        this.delegate = new GdxMusic(owner.owner.sink, music);
        this.refCount = 1; // start at 1
    }

    @Override
    public float getVolume() {
        return delegate.getVolume();
    }

    @Override
    public void setVolume(float volume) {
        delegate.setVolume(volume);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public void play() {
        delegate.play();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public void setLooping(boolean looping) {
        delegate.setLooping(looping);
    }

    @Override
    public void retain() {
        refCount++;
        delegate.retain();
    }

    @Override
    public void release() {
        delegate.release();
        refCount--;
        // Deletion happens only on the exact step to zero: created at 1, retain makes 2, release
        // 1, release 0 deletes the file; a further release reaches -1 and deletes nothing.
        if (refCount == 0) {
            try {
                owner.handle.delete();
            } catch (TaskException e) {
                // A failed delete is only logged at debug level and not rethrown.
                Log2.debug("Error deleting file \"" + owner.handle + "\".", e);
            }
        }
    }

}
