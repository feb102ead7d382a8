package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

/**
 * Listener for a view that must never change the bundle; both callbacks throw.
 */
class ReadOnlyBundleListener implements PackAddListener {

	final BundleInfoLoadHandler owner;
	
	ReadOnlyBundleListener(BundleInfoLoadHandler owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onPackAdded(BundleKey bundle) {
		// should be read-only here so we shouldn't be able to modify bundle at all...
		throw new RuntimeException("We shouldn't be able to edit the bundle.");
	}

	@Override
	public void onPackRemoved(BundleKey bundle) {
		// should be read-only here so we shouldn't be able to modify bundle at all...
		throw new RuntimeException("We shouldn't be able to delete the bundle.");		
	}

}
