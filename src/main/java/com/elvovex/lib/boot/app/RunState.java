package com.elvovex.lib.boot.app;

/**
 * Run state of the scene manager.
 */
enum RunState {
    
    /**
     * A null state in SceneManager means not yet started or already disposed.
     */
    PAUSED, RUNNING;
    
}
