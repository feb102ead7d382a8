/*
 * Maps a slider range to step counts and step positions; DEFAULT gives ten steps.
 */
package com.elvovex.lib.text.editor.field;

public interface ValueMapper {

	int getStepCount(int min, int max);
	
	int scale(int value, int min, int max);
	
	public static final ValueMapper DEFAULT = new DefaultMapper();

}
