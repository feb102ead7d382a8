/*
 * Subclasses supply the license key, license code and per-store support, while the default store
 * and the edition returned for any store can be overridden.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.config.Edition;
import com.elvovex.lib.boot.config.Store;

public abstract class StoreConfig {

	public abstract String getLicenseKey();

	public abstract boolean isStoreSupported(Store store);

	public abstract String getLicenseCode();
	
	public Store getDefaultStore() {
		return Store.NOBLE_MASTER;
	}

	public Edition getPurchaseType(Store store) {
		return Edition.FREE;
	}

}
