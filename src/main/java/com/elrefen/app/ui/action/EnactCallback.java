/*
 * Receives the building chosen in the enact dialog; cancellation arrives through the inherited
 * listener type.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Building;

public interface EnactCallback extends RelationPanelListener {

	void onEnact(Building building);

}
