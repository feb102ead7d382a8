/*
 * Maps a temperature to a chance of rain in percent. Each pattern has a table with one entry per 5
 * degrees from -40 to 50, and values between entries are interpolated linearly. ClimateZone holds
 * one pattern and passes temperatures to it through getRainfall.
 */
package com.elrefen.app.climate;

/**
 * Rain pattern of a climate zone: the chance of rain in percent by temperature, in steps of 5 degrees from -40.
 */
enum RainPattern {
	DRY_WET_WET(new byte[] {100, 80, 20, 0, 0, 0, 0, 0, 20, 80, 100, 100, 100, 100, 100, 100, 80, 20, 0}),
	WET_DRY_WET(new byte[] {100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0, 0, 20, 80, 100, 100, 80, 20, 0}),
	WET_WET_DRY(new byte[] {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0, 0, 0, 0, 0}),
	WET_DRY_DRY(new byte[] {100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
	DRY_WET_DRY(new byte[] {100, 80, 20, 0, 0, 0, 0, 0, 20, 80, 100, 100, 80, 20, 0, 0, 0, 0, 0}),
	DRY_DRY_WET(new byte[] {100, 80, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 20, 80, 100, 100, 80, 20, 0}),
	DRY_DRY_DRY(new byte[] {100, 80, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
	WET_WET_WET(new byte[] {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0}),
	;
	
	private static final RainPattern[] VALUES = RainPattern.values();

	private byte[] rainfallPercent;

	RainPattern(final byte[] rainfallPercent) {
		this.rainfallPercent = rainfallPercent;
	}

	int getRainChance(final int temperature) {
		// index0 is the entry at or below the temperature, clamped into the table. At 50 degrees
		// or above, left and right both settle on the last entry.
		final int index0 = (temperature+40)/5;
		final int left;
		if (index0<0) {
			left = 0;
		}
		else if (index0>=rainfallPercent.length) {
			left = rainfallPercent.length-1;
		}
		else {
			left = index0; 
		}
		
		final int index1 = left+1;
		final int right;
		if (index1<0) {
			right = 0;
		}
		else if (index1>=rainfallPercent.length) {
			right = rainfallPercent.length-1;
		}
		else {
			right = index1; 
		}
		
		// mod is how many degrees past the left entry the temperature lies, from 0 to 4 for
		// temperatures of -40 and above. For example, WET_DRY_DRY at 3 degrees gives index 43/5 =
		// 8 and mod 3, with entries 80 and 20, so the result is (80*2 + 20*3)/5 = 44.
		final int mod = (temperature+40)%5;
		int rain0 = rainfallPercent[left];
		int rain1 = rainfallPercent[right];
		
		// interpolate
		return (rain0*(5-mod)+rain1*mod)/5;
	}

}
