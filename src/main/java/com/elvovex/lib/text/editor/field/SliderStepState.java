/*
 * Three press states that a slider step button moves between.
 */
package com.elvovex.lib.text.editor.field;

public enum SliderStepState {
	NORMAL, ROLLOVER, PRESSED;
	
	private static final SliderStepState[] VALUES = values();
}
