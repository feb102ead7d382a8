package com.elvovex.lib.boot.input;

import com.elvovex.lib.geom.IntDimension;

/**
 * Basic cross-platform keyboard support based on keycodes as cross-language attempt to transmit
 * keyboard characters uniformly. This is a very basic text-input and not a fully standardized keyboard.
 * 
 * To use keyboard input, simply register key listeners receiving key events as they occur.
 * 
 */
public interface Keyboard extends Focusable {
	
	// label
	
	static final InputLabel defaultLabel = new InputLabel("Keyboard[i18n]: Keyboard");
	
	
	// methods
	
	public InputState getState();
	
	/**
	 * Adds a keyboard listener responding to key updates.
	 * @param listener the listener
	 */
	public void addKeyListener(KeyListener listener);
	
	/**
	 * Options are applied by the keyboard that can use them; a composite forwards them to its
	 * on-screen part only.
	 */
	public void applyOptions(KeyFlags flags);

	/**
	 * Removes a keyboard listener responding to key updates.
	 * @param listener the listener
	 */
	public void removeKeyListener(KeyListener listener);
	
	/**
	 * Returns true if a hardware keyboard is attached, otherwise 
	 * false is returned (see Keyboard.hasOnscreen())
	 * @return true if attached
	 */
	public boolean isHardwareAttached();
	
	/**
	 * Returns true if the keyboard may go on-screen (see Keyboard.showOnscreen()),
	 * otherwise false is returned if this is a hardware keyboard (see Keyboard.isHardwareAttached()).
	 * @return true if available
	 */
	public boolean hasOnscreen();
	
	/**
	 * Returns the format for user input or null if not available.
	 * @return the format or null
	 */
	public IntDimension getTextFormat();
	
	/**
	 * Shows the on-screen keyboard if it was not shown and it has been 
	 * enabled on supported platforms.
	 */
	public void showOnscreen();

	/**
	 * Brings the on-screen keyboard up for input with the given options; the platforms do this
	 * in applyOptions.
	 */
	public default void show(KeyFlags flags) {
		applyOptions(flags);
	}

	/**
	 * Takes the on-screen keyboard down; the platforms do this in showOnscreen (as the text
	 * editor does to hide the touch keyboard).
	 */
	public default void hide() {
		showOnscreen();
	}
	

	/** Whether the keys can steer views: a hardware keyboard is attached, as isHardwareAttached. */
	public default boolean isFocusable() {
		return isHardwareAttached();
	}

	/** Same as getState. */
	public default InputState getInput() {
		return getState();
	}

	/** Same as getState. */
	public default InputState getModel() {
		return getState();
	}
}
