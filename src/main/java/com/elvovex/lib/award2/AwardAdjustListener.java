package com.elvovex.lib.award2;

/**
 * Gets notified once the awards of a user have been adjusted.
 */
public interface AwardAdjustListener {

	public void onAdjusted();

}
