/*
 * Checks that a status computed from the empty view with null arguments is not alive and counts
 * zero.
 */
package com.elvovex.lib.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CacheStatusTest {

	@Test
	public void noMatchesAreNotAlive() {
		CacheStatus status = CacheStatus.compute(CacheView.EMPTY, null, null);
		assertFalse(status.isAlive());
		assertEquals(0, status.getCount());
	}

}
