/*
 * Dialog listener that adds onAbandon, which receives the settlement unit to abandon.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;

public interface AbandonListener extends RelationPanelListener {

	void onAbandon(Unit settlement);
	
}
