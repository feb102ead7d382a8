/*
 * Receives the unit confirmed in the defense dialog; cancellation arrives through the inherited
 * listener type.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;

public interface DefenseCallback extends RelationPanelListener {

	void onDefend(Unit city);

}
