package com.elvovex.lib.cache;

/**
 * A cache which does really nothing.
 */
final class NullCache implements Cache {
	
	/**
	 * Always reports a miss, so callers must be ready to compute every value themselves.
	 */
	@Override
	public Object get(Object name) {
		return null;
	}

	@Override
	public void put(Object name, Object value) {
		// do nothing
	}

	@Override
	public void clear() {
		// do nothing
	}

}
