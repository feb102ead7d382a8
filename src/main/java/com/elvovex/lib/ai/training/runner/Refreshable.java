/*
 * Declares one no-argument refresh hook that implementing classes must supply.
 */
package com.elvovex.lib.ai.training.runner;

public interface Refreshable {

	public void refresh();

}
