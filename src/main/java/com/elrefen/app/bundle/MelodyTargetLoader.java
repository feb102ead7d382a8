/*
 * Receives a loaded Tune, sets it as the track of a Melody and then calls the owner's
 * finishIfDone; errors go to owner.fail with an "Error loading melody" message rather than to
 * failWith.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.piece.sound.Melody;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Tune;

class MelodyTargetLoader implements Callback {

    private final Melody melodySink;

    private final ModuleConfigParser owner;

    MelodyTargetLoader(final ModuleConfigParser owner, final Melody sink) {
        this.owner = owner;
        this.melodySink = sink;
    }

    @Override
    public void onSuccess(final Object source) {
        this.applyMelody((Tune) source);
    }

    @Override
    public void onProgress(final float value) {
    }

    public void applyMelody(final Tune track) {
        // The track is set before finishIfDone, so it is already in place when the owner's call
        // runs.
        this.melodySink.setTrack(track);
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        this.owner.fail("Error loading melody: " + ex);
    }
}
