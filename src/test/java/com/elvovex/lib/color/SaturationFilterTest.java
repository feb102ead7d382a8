/*
 * Checks the colour filters on packed ARGB ints: saturation mixes a colour toward gray, the cached
 * variant restores brightness, and both keep alpha.
 */
package com.elvovex.lib.color;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaturationFilterTest {

	@Test
	public void fullSaturationMixesIntoTintedGrayAndKeepsAlpha() {
		// red 255 gives gray 76: red 76 * 1.3, green 76, blue 76 * 2 / 3
		assertEquals(0x80624C32, new SaturationFilter(100, false).filterColor(0x80FF0000));
		// Saturation 0 returns the colour unchanged.
		assertEquals(0xFF123456, new SaturationFilter(0, false).filterColor(0xFF123456));
	}

	@Test
	public void cachedFilterRestoresTheOriginalBrightness() {
		int filtered = new SaturationFilter(100, true).filterColor(0xFFFF0000);
		assertEquals(1.0f, HsbColor.fromRgb(filtered).getBrightness(), 0.01f);
		// Red 0x33 is 51 of 255, so the restored brightness is 0.2.
		assertEquals(0.2f, HsbColor.fromRgb(new SaturationFilter(100, true).filterColor(0xFF330000)).getBrightness(), 0.01f);
	}

	@Test
	public void defaultOffsetKeepsAlpha() {
		// The unsigned shift gives 0x80 (128); a signed shift would give -128.
		assertEquals(0x80, new ColorOffsetFilter(new HsbOffset()).filterColor(0x80123456) >>> 24);
	}

}
