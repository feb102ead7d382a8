/*
 * Single-method interface for anything that can display a text.
 */
package com.elvovex.lib.tournament.ui;

public interface MessageSink {
	
	public void display(String text);

}
