package com.elrefen.app.diplomacy2;

/**
 * Listener for the deal list.
 */
public interface DealListView extends DealView {
	
}
