/*
 * Three visual button states, with the value array cached once for reuse.
 */
package com.elvovex.lib.text.editor.field;

public enum ButtonState4 {

	NORMAL, ROLLOVER, PRESSED, 
	
	;
	
	private static final ButtonState4[] VALUES = values(); 
	
	public static ButtonState4[] getValues() {
		return VALUES;
	}
	
}
