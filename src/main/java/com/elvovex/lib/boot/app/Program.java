/*
 * Base program for the lifecycle: stop runs the subclass init before starting the UI, dispose
 * stops the UI before the subclass cleanup, and the constructor flag decides whether suspend and
 * resume mute and unmute both mixers.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.Ui;

/**
 * Base program implementing the lifecycle.
 */
abstract public class Program implements Lifecycle {
	
	// true to mute audio while suspended
	private boolean active; 
	
	/**
	 * Without an argument, audio is muted while suspended.
	 */
	protected Program() {
	    this(true);
	}

	protected Program(boolean active) {
	    this.active = active;
	}
	
	public void stop() {
	    init();
        Ui.start();
	}
	
	public void resume() {
	    if (active) {
            Services.getStorage().getSecondMixer().setMuted(false);
            Services.getStorage().getFirstMixer().setMuted(false);
	    }
	}

	public void update() {
	}
	
	public void suspend() {
	    // With the flag off, suspend leaves both mixers as they are.
	    if (active) {
    		Services.getStorage().getSecondMixer().setMuted(true);
    		Services.getStorage().getFirstMixer().setMuted(true);
	    }
	}
	
	public void dispose() {
	    Log2.info("Program.dispose() called...");
	    Ui.stop();
	    cleanup();
	}
	
	
	protected abstract void init();  // called by stop()
	protected abstract void cleanup();  // called by dispose()
	
}
