/*
 * Supplies a catalog's product and its list of software entries.
 */
package com.elvovex.lib.software.release;

public interface Catalog {

	public Product getProduct();
	
	public SoftwareList getSoftware();
	
}
