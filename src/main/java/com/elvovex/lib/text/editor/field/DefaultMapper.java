package com.elvovex.lib.text.editor.field;

/**
 * Always uses ten steps, whatever the range.
 */
final class DefaultMapper implements ValueMapper {

	@Override
	public int getStepCount(int min, int max) {
		return 10;
	}
	
	@Override
	public int scale(int value, int min, int max) {
		int stepCount = getStepCount(min, max);
		int deltaValue = value - min;
		int deltaMax = max - min;
		
		// Multiplies before dividing, so 0..100 with value 37 gives 370/100 = 3; if min equals max
		// the range has no width and the first step is returned.
		if (deltaMax == 0) {
			return 0;
		}
		return stepCount * deltaValue / deltaMax;
	}

}
