/*
 * Counts references to a sound loaded by a ByteSoundLoadTask and deletes that task's resource when
 * the count drops to zero. All other calls pass straight to a GdxSound delegate.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GdxSound;
import com.elvovex.lib.a.task.TaskException;

class RefCountedSound implements GainControl {

    final ByteSoundLoadTask owner;
    final Sound sound;
    
    private GainControl delegate;
    
    private int refCount;

    RefCountedSound(ByteSoundLoadTask owner, Sound sound) {
        super();
        this.owner = owner;
        this.sound = sound;
        // The delegate is built with the soundLibrary of the owning task's owner.
        this.delegate = new GdxSound(owner.owner.soundLibrary, sound);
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
    public void play() {
        delegate.play();
    }

    @Override
    public void scaleGain(float factor) {
        delegate.scaleGain(factor);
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
    public void retain() {
        refCount++;
        delegate.retain();
    }

    @Override
    public void release() {
        // The delegate is released before the count drops, so it is done with the sound before the
        // file goes; e.g. 1 after construction, retain makes 2, two releases reach 0 and delete.
        delegate.release();
        refCount--;
        if (refCount == 0) {
            try {
                owner.resource.delete();
            } catch (TaskException e) {
                // Deletion errors are logged at debug level and not rethrown.
                Log2.debug("Error deleting file \"" + owner.resource + "\".", e);
            }
        }
    }

}
