/*
 * Receives a loaded Tune, sets it as the source of an EffectHandle and then calls the owner's
 * finishIfDone; load errors go to ModuleConfigParser.failWith.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.climate.EffectHandle;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Tune;

class MelodyLoader implements Callback {

    private final EffectHandle sink;

    private final ModuleConfigParser owner;

    MelodyLoader(final ModuleConfigParser owner, final EffectHandle sink) {
        this.owner = owner;
        this.sink = sink;
    }

    @Override
    public void onSuccess(final Object value) {
        // The loaded value must be a Tune; otherwise this cast throws ClassCastException.
        this.applyMelody((Tune) value);
    }

    @Override
    public void onProgress(final float rate) {
    }

    public void applyMelody(final Tune value) {
        this.sink.setSource(value);
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        ModuleConfigParser.failWith(this.owner, ex);
    }
}
