/*
 * Passes every update, with all six arguments unchanged, to each registered Updatable in the order
 * they were added. The label is always the shared default from Named.
 */
package com.elvovex.lib.boot.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract implementation for the Tracker interface.
 */
public abstract class AbstractTracker implements Updatable, Named {

	
	// attributes

	private List listeners = new ArrayList();
	

	// implementation
	
	@Override
	public final InputLabel getLabel() {
		return Named.defaultLabel;
	}
	
	
	// interaction
	
	@Override
	public final void addUpdatable(Updatable listener) {
		listeners.add(listener);
	}
	
	@Override
	public final void removeUpdatable(Updatable listener) {
		listeners.remove(listener);
	}
	
	@Override
	public void update(int modifiers, boolean pressed, float ratio, int count, int x, int y) {
		// Size is read on each pass, so a listener added during an update is also reached in that
		// same pass.
		for (int i = 0; i < listeners.size(); i++) {
			Updatable listener = (Updatable)listeners.get(i);
			listener.update(modifiers, pressed, ratio, count, x, y);
		}
	}
	
}
