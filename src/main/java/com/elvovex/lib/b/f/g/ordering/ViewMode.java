/*
 * Chooses which action button GameDetailView.loadScenario adds for a bundle.
 */
package com.elvovex.lib.b.f.g.ordering;

public enum ViewMode {

	VIEW,
	PLAY,
	EDIT; 

	private static final ViewMode[] VALUES = ViewMode.values();
	
}
