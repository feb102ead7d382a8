/*
 * Contract for adjusting a Timestamp in place; AbstractTimeAdjuster implements it.
 */
package com.elvovex.lib.time;

public interface TimeAdjuster {

	public void adjust(Timestamp timestamp);

}
