/*
 * Program that keeps a scene stack whose last list entry is the top: resume, update and suspend
 * reach only the top scene, while stop and dispose reach every scene. Scene pop and push land in
 * discardBottom and push, whose callbacks depend on the run state.
 */
package com.elvovex.lib.boot.app;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.log.Log2;

/**
 * Program that manages a stack of scenes.
 */
abstract public class SceneManager extends Program {
	
    /**
     * Null before the first stop and after dispose; while null, push and discardBottom call no
     * scene callbacks.
     */
    private RunState state = null;
    private List scenes = new ArrayList(4);

    /**
     * Removes from the front until one scene is left; three scenes lose the first two, keeping the
     * top.
     */
    final void discardBottom() {
        while (scenes.size() >= 2) {
            Scene scene = (Scene)scenes.remove(0);
            if (state != null) scene.onDestroy();
        }
    }
    
    final void push(Scene scene) {
        // call pause if top visible
        if ((scenes.size() >= 1) && (state == RunState.RUNNING)) {
            ((Scene)scenes.get(scenes.size()-1)).onPause();
        }
        // add new scene:
        scenes.add(scene);
        scene.attach(this);
        if (state != null) {
            switch (state) {
            case RUNNING:
                scene.onStop();
                scene.onResume();
                break;
            case PAUSED:
                scene.onStop();
                break;
            default: {
                Log2.error("State not implemented: " + state);
                break;
                } 
            }
        }
    }
    

	protected final void init() {
	    // Hands the old bottom scene, or null when there is none, to setInitialScene after the
	    // list is cleared.
	    Scene scene = (scenes.size() > 0 ? (Scene)scenes.get(0) : null);
	    scenes.clear();
	    setInitialScene(scene);
	}


    public final void pushScene(Scene scene) {
        push(scene);
    }

    protected final Scene peek() {
        return (scenes.size() >= 1 ? (Scene)scenes.get(scenes.size()-1) : null);
    }
	
    public final void stop() {
        super.stop();
        for (int i = 0; i < scenes.size(); i++) {
            Scene scene = (Scene)scenes.get(i);
            scene.onStop();
        }
        state = RunState.PAUSED;
    }
    
    public void resume() {
        if (scenes.size() >= 1) ((Scene)scenes.get(scenes.size()-1)).onResume();
        state = RunState.RUNNING;
    }

    public void update() {
        if (scenes.size() >= 1) ((Scene)scenes.get(scenes.size()-1)).onUpdate();
    }

    public void suspend() {
        if (scenes.size() >= 1) ((Scene)scenes.get(scenes.size()-1)).onPause();
        state = RunState.PAUSED;
    }

    public void dispose() {
        for (int i = 0; i < scenes.size(); i++) {
            Scene scene = (Scene)scenes.get(i);
            scene.onDestroy();
        }
        // With the state cleared, later pushes and discards call no scene callbacks; the top scene
        // stays listed.
        state = null;
        while (scenes.size() > 1) scenes.remove(0);
        super.dispose();
    }
    
        
	/**
	 * Called by init().
	 */
	protected abstract void setInitialScene(Scene scene);

}
