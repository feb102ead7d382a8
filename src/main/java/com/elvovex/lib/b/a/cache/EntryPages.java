/*
 * Presents one request per server of a ServiceQuery, for a given key and variant, as an indexed
 * Animations sequence. The requests are built on first use and stored in the entry's serviceCache,
 * which every EntryPages for that entry shares. Later instances with the same key and variant
 * therefore reuse them.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.animation.Animations;
import com.elvovex.lib.math.MathUtil;

import java.util.HashMap;
import java.util.Map;

class EntryPages implements Animations {
	
	final ServiceQuery entry;
	final String key;
	final String variant;
	final long timeout;
	
	EntryPages(ServiceQuery entry, String key, String variant, long timeout) {
		this.entry = entry;
		this.key = key;
		this.variant = variant;
		this.timeout = timeout;
	}
	
	private Animation[] loadItems() {
		// The entry's lock guards the two-level map from key to variant to request array, so
		// concurrent callers build each array only once.
		synchronized (entry.lock) {
			if (entry.serviceCache == null) {
				entry.serviceCache = new HashMap(16); // create cache (to hold key -> variant1 -> [...], variant2 -> [...])
			}
			Map keyCache = (Map)entry.serviceCache.get(key);
			if (keyCache == null) {
				keyCache = new HashMap(16); // create cache for our particular entry (key)
				entry.serviceCache.put(key, keyCache);
			}
			
			CartManager[] result = (CartManager[])keyCache.get(variant);
			if (result == null) {
				// load/create items
				result = new CartManager[entry.servers.getCount()];
				for (int i = 0; i < entry.servers.getCount(); i++) {
					// create new request
					if (variant == null) {
						// A null variant is a usable map key here, and it selects the
						// createRequest form without a variant. Both forms address the entry path
						// plus "/" plus key.
						result[i] = ServiceQuery.createRequest(entry.servers.getServer(i), entry.path + "/" + key, timeout);
					} else {
						result[i] = ServiceQuery.createRequest(entry.servers.getServer(i), entry.path + "/" + key, variant, timeout);
					}
				}
				// remember for next time
				keyCache.put(variant, result);
			}
			
			return result;			
		}
	}

	@Override
	public Animation getAnimation(int index) {
		Animation[] items = loadItems();
		// floorModInt wraps any index into the array. With 3 servers, index 4 gives 1 and index -1
		// gives 2.
		return items[MathUtil.floorModInt(index, items.length)];
	}

	@Override
	public int size() {
		return loadItems().length;
	}

}
