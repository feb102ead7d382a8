/*
 * Declares a single refresh operation that takes no arguments and returns nothing.
 */
package com.elvovex.lib.elo.ranking;

public interface Refreshable {

	void refresh();

}
