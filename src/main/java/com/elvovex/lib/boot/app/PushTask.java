/*
 * Deferred push: when run, the owner's manager, read at that moment, pushes the new scene onto its
 * stack.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Push() is delayed.
 */
class PushTask extends DelayedTask {

    final Scene owner;
    final Scene scene;

    PushTask(Scene owner, Scene scene) {
        this.owner = owner;
        this.scene = scene;
    }
    
    public void run() {
        ((Scene)owner).manager.push(scene);
    }
    
}
