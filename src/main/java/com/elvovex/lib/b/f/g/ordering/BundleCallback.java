/*
 * Action with no arguments and no result, run through execute.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface BundleCallback {

	public void execute();
	
}
