/*
 * Receives notice that the user confirmed redoing the turn.
 */
package com.elvovex.lib.tournament.ui;

public interface RedoListener {

	public void onConfirm();
}
