package com.elvovex.lib.boot.input;

/**
 * Forwards key events to the listeners of a composite keyboard without
 * updating its key state.
 */
class KeyListenerForwarder implements KeyListener {

	
	// attributes
	
	final CompositeKeyboard owner;

	
	// construction
	
	KeyListenerForwarder(CompositeKeyboard keyboard) {
		// Keeps the composite so events reach its listeners without its key state.
		this.owner = keyboard;
	}
	
	
	// methods
	
	@Override
	public void onCharTyped(char chr) {
		// Typed characters go through the owner, which only forwards them.
		owner.onCharTyped(chr);
	}

	/**
	 * Bypasses owner.onKeyChanged so on-screen presses do not change the composite's tracked key
	 * state.
	 */
	@Override
	public void onKeyChanged(Key key, boolean pressed) {
		// Reads the owner's list directly; it must match the list the owner notifies.
		for (int i = 0; i < owner.listeners.size(); i++) {
			KeyListener listener = (KeyListener)owner.listeners.get(i); 
			listener.onKeyChanged(key, pressed);
		}
	}

}
