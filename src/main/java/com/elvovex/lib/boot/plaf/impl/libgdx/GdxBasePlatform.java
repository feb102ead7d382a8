/*
 * Abstract PlatformLibGdx base that passes null settings and lifecycle.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

public abstract class GdxBasePlatform extends PlatformLibGdx {

	protected GdxBasePlatform() {
		super(null, null);
	}

}
