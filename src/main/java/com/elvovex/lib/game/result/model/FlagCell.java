package com.elvovex.lib.game.result.model;

/**
 * Flag view.
 */
public final class FlagCell implements Cell {

	// the flag to display
	
	private boolean enabled;

	
	/**
	 * Displayed as victory when true and as defeat when false.
	 */
	public FlagCell(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}

}
