package com.elrefen.app.diplomacy2;

/**
 * A standings host gets updates from the various tabbed panels.
 *
 */
public interface StandingsHost extends AllocationListHost, BallotListHost, com.elrefen.app.modifiers.RowListener {

	/**
	 * Called when the refresh button of the tab panel is clicked.
	 */
	public abstract void refresh();
	
}
