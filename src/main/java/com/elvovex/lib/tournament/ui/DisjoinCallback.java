/*
 * Signal from DisjoinGameImpl that the disjoin sequence, including any refund dialog, has
 * finished.
 */
package com.elvovex.lib.tournament.ui;

public interface DisjoinCallback {

	public void onFinished();
	
}
