/*
 * A delayed task that retains the owner's game and then hands that game to the owner's
 * errorHandler.onSuccess.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.boot.schedule.DelayedTask;

class RefreshTask extends DelayedTask {

    private final ModuleConfigParser owner;

    RefreshTask(final ModuleConfigParser owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.game.retain();
        this.owner.errorHandler.onSuccess(this.owner.game);
    }
}
