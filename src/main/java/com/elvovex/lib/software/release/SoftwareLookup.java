/*
 * Catalog base that finds a Software by key in its own list, giving null when none matches.
 */
package com.elvovex.lib.software.release;

public abstract class SoftwareLookup implements Catalog {

	public final Software getSoftware(SoftwareKey key) {
		return getSoftware().findSoftware(key);
	}
	
}
