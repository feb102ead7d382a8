/*
 * Sort order for PieceInfoPanel children. Panels holding a piece come before empty ones, and among
 * those a higher upgrade population comes first.
 */
package com.elrefen.app.management;

import com.elrefen.app.formation.Unit;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

final class PieceComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element element1, Element element2) {
		// Every compared element must be a PieceInfoPanel, or this cast fails.
		Unit piece1 = ((PieceInfoPanel)element1).getSelectedPiece();
		Unit piece2 = ((PieceInfoPanel)element2).getSelectedPiece();
		OrderResult order = null;
		if (piece1 == null) {
			order = (piece2 != null) ? OrderResult.B_BEFORE_A : OrderResult.EQUAL;
		} else if (piece2 == null){
			order = OrderResult.A_BEFORE_B;
		} else {
			int prio1 = piece1.getUpgrade().getPopulation();
			int prio2 = piece2.getUpgrade().getPopulation();
			// For populations 3 and 5, prio1 < prio2 gives B_BEFORE_A, so the second panel is
			// placed first.
			order = (prio1 < prio2) ? OrderResult.B_BEFORE_A : ((prio1 > prio2) ? OrderResult.A_BEFORE_B : OrderResult.EQUAL);
		}
		return order;
	}
	
}
