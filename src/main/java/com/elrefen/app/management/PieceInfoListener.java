/*
 * Callback that receives the unit chosen from a piece info panel.
 */
package com.elrefen.app.management;

import com.elrefen.app.formation.Unit;

public interface PieceInfoListener {
	
	public void onSelect(Unit piece);

}
