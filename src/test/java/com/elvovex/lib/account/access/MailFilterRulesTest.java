package com.elvovex.lib.account.access;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * What the ban editor accepts: an IP ban is an address whose trailing parts may be one "*", and an ID ban may
 * not name the device identity every unset device reports.
 */
public class MailFilterRulesTest {

	@Test
	public void ipPatternTakesOneTrailingWildcard() {
		assertTrue(MailFilter.isValidPattern(null));
		assertTrue(MailFilter.isValidPattern("203.0.113.7"));
		assertTrue(MailFilter.isValidPattern("203.0.113.*"));
		assertFalse(MailFilter.isValidPattern("203.0.*.*"));
		assertFalse(MailFilter.isValidPattern("203.*.113.7"));
		assertFalse(MailFilter.isValidPattern("203.0.256.7"));
		assertFalse(MailFilter.isValidPattern("203.0.113"));
	}

	@Test
	public void idBanMayNotNameTheDefaultDeviceIdentity() {
		assertTrue(MailFilter.isBlank(null));
		assertTrue(MailFilter.isBlank("MAC:00-00-5E-00-53-01"));
		assertFalse(MailFilter.isBlank("0123456789ABCDEF:android_id"));
	}
}
