package com.elvovex.lib.ui.media.align;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PlacementAlignTest {

	@Test
	public void placementsMapToTheTextAlignOfTheSameSide() {
		assertEquals(HorizontalAlign.LEFT, HorizontalPlacement.LEFT.toHorizontalAlign());
		assertEquals(HorizontalAlign.CENTER, HorizontalPlacement.CENTER.toHorizontalAlign());
		assertEquals(HorizontalAlign.RIGHT, HorizontalPlacement.RIGHT.toHorizontalAlign());
		assertEquals(VerticalAlign.TOP, VerticalPlacement.TOP.toVerticalAlign());
		assertEquals(VerticalAlign.MIDDLE, VerticalPlacement.MIDDLE.toVerticalAlign());
		assertEquals(VerticalAlign.BOTTOM, VerticalPlacement.BOTTOM.toVerticalAlign());
	}

	@Test
	public void fillPlacementsHaveNoTextAlign() {
		try {
			HorizontalPlacement.FILL_X.toHorizontalAlign();
			fail("FILL_X has no alignment");
		} catch (RuntimeException expected) {
			// callers must handle filling before mapping
		}
		try {
			VerticalPlacement.FILL_Y.toVerticalAlign();
			fail("FILL_Y has no alignment");
		} catch (RuntimeException expected) {
			// callers must handle filling before mapping
		}
	}

}
