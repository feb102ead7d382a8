package com.elvovex.lib.boot.app;

/**
 * A scene managed by a scene manager.
 */
abstract public class Scene {

    SceneManager manager;
    
    final void attach(SceneManager manager) {
        this.manager = manager;
    }
    
    protected SceneManager getManager() { return manager; }
    
    /**
     * When the screen is visible the call runs at once; otherwise it is handed to the screen as a
     * task.
     */
    public final void pop() {
        // always run on UI thread!
        if (Services.getScreen().isRenderThread()) {
            manager.discardBottom();
        } else {
            // The task captures this scene so its manager can be reached when it runs.
            Services.getScreen().post(new PopTask(this));
        }
    }

    public final void push(Scene scene) {
        // always run on UI thread!
        if (Services.getScreen().isRenderThread()) {
            // Runs directly when the screen is visible.
            manager.push(scene);
        } else {
            Services.getScreen().post(new PushTask(this, scene));
        }
    }

    
    // methods to overwrite
    public abstract void onDestroy();
    public abstract void onResume();
    public abstract void onUpdate();
    public abstract void onPause();
    public abstract void onStop();

}
