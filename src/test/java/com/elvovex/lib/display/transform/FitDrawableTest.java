package com.elvovex.lib.display.transform;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FitDrawableTest {

	@Test
	public void widthLimitAloneShrinksBothSidesInProportion() {
		// no height limit (Integer.MAX_VALUE): a 100x50 picture fitted to width 40 becomes 40x20
		FitDrawable fit = new FitDrawable(new FixedSizeDrawable(100, 50), 40);
		assertEquals(40, fit.getWidth2());
		assertEquals(20, fit.getHeight2());
	}

}
