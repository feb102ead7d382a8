package com.elvovex.lib.game.client.ui.screen;

import com.elvovex.lib.client.screen.Node;

/**
 * Keeps the menu node an item goes to; getCurrent gives it, and showing it has the page that shows
 * the menu show that node.
 */
public final class Navigator {

	private final Node current;

	public Navigator(Node current) {
		this.current = current;
	}

	public Node getCurrent() {
		return current;
	}

}
