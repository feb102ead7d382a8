package com.elrefen.app.bundle;

/** The load mode for a bundle. */
enum LoadMode {
	/**
	 * The first value loads a single module; the others load a bundle.
	 */
	MODULE,
	BUNDLE,
	BUNDLE_GENERATE,
	BUNDLE_SCENARIO
}
