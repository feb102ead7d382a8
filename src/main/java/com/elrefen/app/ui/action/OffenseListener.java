/*
 * Close listener that also receives the unit the offense dialog confirms.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;

public interface OffenseListener extends RelationPanelListener {

	public void onTargetSelected(Unit unit);

}
