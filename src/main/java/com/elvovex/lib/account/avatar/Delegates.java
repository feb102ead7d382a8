package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Builds account screen views through the shared registry.
 */
final class Delegates {

	private Delegates() {
	}

	/**
	 * The view bound to the key in the default registry.
	 */
	static ScopedResolver create(Key key) {
		return Registry.DEFAULT.resolve(key);
	}

}
