/*
 * Deferred pop for a scene: when run, its manager discards every scene below the top one.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Pop() is delayed.
 */
class PopTask extends DelayedTask {

    final Scene scene;
    
    PopTask(Scene scene) {
        this.scene = scene;
    }
    
    public void run() {
        ((Scene)scene).manager.discardBottom();
    }
    
}
