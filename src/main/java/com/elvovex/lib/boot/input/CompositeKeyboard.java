package com.elvovex.lib.boot.input;

import com.elvovex.lib.geom.IntDimension;

/**
 * Allows combining an hardware keyboard and on-screen keyboard.
 */
public final class CompositeKeyboard extends AbstractKeyboard {
	
	
	// attributes
	
	private Keyboard hardwareKeyboard;
	/**
	 * Either keyboard may be null; every use below checks before delegating.
	 */
	private Keyboard onscreenKeyboard;
	/**
	 * Events from the on-screen keyboard go through this forwarder so they skip the composite's
	 * key state update.
	 */
	private final KeyListener onscreenForwarder = new KeyListenerForwarder(this);
	
	
	// construction

	/**
	 * Creates a new composite keyboard combining an optional hardware keyboard and optional onscreen keyboard.
	 * @param hardwareKeyboard the optional hardware keyboard (or null)
	 * @param onscreenKeyboard the optional onscreen keyboard (or null)
	 */
	public CompositeKeyboard(Keyboard hardwareKeyboard, Keyboard onscreenKeyboard) {
		// The roles are checked up front so a keyboard cannot be passed in the wrong slot.
		if (hardwareKeyboard != null) {
			if (hardwareKeyboard.hasOnscreen()) {
				throw new RuntimeException("Hardware keyboard is an oncreen keyboard.");
			}
		}
		
		if (onscreenKeyboard != null) {
			if (!onscreenKeyboard.hasOnscreen()) {
				throw new RuntimeException("Onscreen keyboard is a hardware keyboard.");
			}
		}
		
		this.hardwareKeyboard = hardwareKeyboard;
		this.onscreenKeyboard = onscreenKeyboard;
	}
	
	
	// implementation
	
	@Override
	public void addKeyListener(KeyListener listener) {
		// any listeners registered yet?
		if (listeners.size() == 0) {
			// register to collect events
			if (hardwareKeyboard != null) {
				// Subscribes lazily on the first listener only, so sources are not held while
				// nobody listens.
				hardwareKeyboard.addKeyListener(this);
			}
			
			if (onscreenKeyboard != null) {
				onscreenKeyboard.addKeyListener(onscreenForwarder);
			}
		}
		
		// and register listener
		super.addKeyListener(listener);
	}
	
	/**
	 * Must stay symmetric with addKeyListener: the sources are unhooked exactly when the list
	 * becomes empty.
	 */
	@Override
	public void removeKeyListener(KeyListener listener) {
		// remove listener
		super.removeKeyListener(listener);
		
		// no listeners registered anymore?
		if (listeners.size() == 0) {
			// and unregister
			if (hardwareKeyboard != null) {
				hardwareKeyboard.removeKeyListener(this);
			}
			
			if (onscreenKeyboard != null) {
				onscreenKeyboard.removeKeyListener(onscreenForwarder);
			}
		}
	}
	

	/**
	 * A present hardware keyboard still counts as detached if it reports so.
	 */
	@Override
	public boolean isHardwareAttached() {
		// attached only if a hardware keyboard is present and reports itself as attached
		return (hardwareKeyboard != null) && (hardwareKeyboard.isHardwareAttached());
	}

	/**
	 * True whenever an on-screen part exists, even if it is not currently shown.
	 */
	@Override
	public boolean hasOnscreen() {
		return onscreenKeyboard != null;
	}

	@Override
	public void applyOptions(KeyFlags flags) {
		// Silently ignored without an on-screen keyboard.
		if (onscreenKeyboard != null) {
			onscreenKeyboard.applyOptions(flags);
		}
	}


	@Override
	public IntDimension getTextFormat() {
		// Null when there is no on-screen keyboard.
		return onscreenKeyboard != null ? onscreenKeyboard.getTextFormat() : null;
	}

	@Override
	public void showOnscreen() {
		if (onscreenKeyboard != null) {
			onscreenKeyboard.showOnscreen();
		}
	}

	/** Same as addKeyListener. */
	public void addListener(KeyListener listener) {
		addKeyListener(listener);
	}

	/** Same as removeKeyListener. */
	public void removeListener(KeyListener listener) {
		removeKeyListener(listener);
	}

}
