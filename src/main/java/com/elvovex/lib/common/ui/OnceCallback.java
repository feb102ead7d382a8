/*
 * Turns a Callback into a one-shot action: whichever of onSelect or onCancel arrives first runs
 * run(), and every later call on the same instance does nothing; the index is dropped.
 */
package com.elvovex.lib.common.ui;

public abstract class OnceCallback implements Callback {

    private boolean fired = false;

    @Override
    public final void onSelect(int index) {
        if (!this.fired) {
            this.fired = true;
            run();
        }
    }

    @Override
    public final void onCancel() {
        if (!this.fired) {
            this.fired = true;
            run();
        }
    }

    public abstract void run();
}
