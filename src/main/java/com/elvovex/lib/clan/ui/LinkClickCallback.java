/*
 * Single-method callback whose execute() runs an action that takes no arguments and returns
 * nothing.
 */
package com.elvovex.lib.clan.ui;

public interface LinkClickCallback {
	void execute();
}
