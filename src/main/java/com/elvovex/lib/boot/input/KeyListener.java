package com.elvovex.lib.boot.input;

/**
 * To capture input from a keyboard.
 */
public interface KeyListener {
	
	public void onKeyChanged(Key key, boolean pressed);
	
	public void onCharTyped(char chr);
	
}
