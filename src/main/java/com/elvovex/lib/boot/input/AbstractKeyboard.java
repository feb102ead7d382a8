/*
 * Holds the keyboard's pressed-key state and its own listener list, and is itself a KeyListener:
 * key changes update that state before fanning out to every listener, while typed characters only
 * fan out.
 */
package com.elvovex.lib.boot.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation for a generic keyboard.
 */
public abstract class AbstractKeyboard implements Keyboard, KeyListener {
	

	// attributes
	
	protected KeyStateTracker state = new KeyStateTracker();
	protected List listeners = new ArrayList();
	
	
	// implementation
	
	@Override
	public final InputLabel getLabel() {
		return Keyboard.defaultLabel;
	}

	@Override
	public void addKeyListener(KeyListener listener) {
		// Duplicates are kept, so a listener added twice is called twice per event, and each
		// removal drops only one occurrence.
		listeners.add(listener);
	}
	
	@Override
	public void removeKeyListener(KeyListener listener) {
		listeners.remove(listener);
	}

	// implementation of KeyListener
	
	@Override
	public final void onCharTyped(char chr) {
		for (int i = 0; i < this.listeners.size(); i++) {
			KeyListener listener = (KeyListener)this.listeners.get(i);
			listener.onCharTyped(chr);
		}
	}
	
	@Override
	public final void onKeyChanged(Key key, boolean pressed) {
		// The state is set before notifying, so a listener that reads getState during the callback
		// already sees the new press or release.
		state.setPressed(key, pressed);
		
		for (int i = 0; i < listeners.size(); i++) {
			KeyListener listener = (KeyListener)listeners.get(i);
			listener.onKeyChanged(key, pressed);
		}		
	}

	@Override
	public final InputState getState() {
		return state;
	}

	public final boolean isOffscreen() {
		return !hasOnscreen();
	}
	

	/** Same as getState: which special keys are pressed. */
	public final InputState getInputState() {
		return getState();
	}
}
