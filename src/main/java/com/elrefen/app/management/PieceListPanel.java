/*
 * Lists a PieceInfoPanel for each piece at the selected province that passes this panel's filter.
 * rebuild reuses existing child panels, appends new ones only when more are needed, and hides and
 * clears the rest. The listener is wrapped so that a selection also highlights the chosen piece in
 * this list. update rebuilds and then highlights. Only PIECE_CIV lists are sorted.
 */
package com.elrefen.app.management;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.manual.GameContext;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Lists the pieces at the selected province, filtered by type.
 */
public class PieceListPanel extends WeightedLinearLayout {

	private static final ChildOrder comparator = new PieceComparator();
	
	private PieceSelectionListener listener;
	private GameContext game;
	private PieceFilter filter;
	
	public PieceListPanel(PieceSelectionListener listener, GameContext game, PieceFilter filter) {
		super(Orientation.VERTICAL, 256);
		// Selections first reach the caller's listener, then highlight the piece in this list.
		this.listener = new PieceListenerAdapter(this, listener);
		this.game = game;
		this.filter = filter;
		rebuild();
	}

	private void clearSelection() {
		highlight((Unit)null);
	}
	
	/**
	 * Every child, hidden ones included, gets the new selection; null clears it.
	 */
	void highlight(Unit piece) {
		for (int i=0; i<getChildCount(); i++) {
			((PieceInfoPanel)getChild(i)).updateActionState(piece);
		}
	}

	public void update(Unit piece) {
		rebuild();
		highlight(piece);
	}
	
	private void rebuild() {
		clearSelection();
		
		GameState state = ((GameState)game.getState());

		int count = 0;
		
		Province province = (Province)game.getProvince();
		
		// find all pieces at the selected province
		for (int i=0; i<state.getPieceCount(); i++) {
			// A piece counts as present at the province through its battle if it has one, and
			// otherwise through its movement.
			Unit piece = state.getPieceAt(i);
			
			// present at selected location?
			if ( (piece.hasBattle() && piece.getBattle().isAt(province))
				|| (!piece.hasBattle() && piece.getMovement().isAt(province)) ) {
				boolean filtered = false;
				switch (filter) {
				case PIECE_CIV:
					filtered = piece.hasUpgrade();
					break;
				case PIECE_FIX:
					filtered = (!piece.hasSupply() && !piece.hasUpgrade() && piece.hasRepair() && piece.hasBattle());
					break;
				case PIECE_MOV:
					filtered = (piece.hasSupply() && piece.hasRepair() && !piece.hasCargo());
					break;
				case PIECE_OUT:
					filtered = (piece.hasCargo());
					break;
				default:
					throw new RuntimeException("Type not implemented: " + filter);
				}
				
				if (filtered) {
					// show panel
					if (count >= getChildCount()) {
						// Children are only ever added, never removed, so the list keeps as many
						// panels as its largest rebuild needed.
						append2(new PieceInfoPanel(listener, game, filter));
					}
					PieceInfoPanel panel = (PieceInfoPanel)getChild(count);
					panel.showPiece(piece);
					panel.setVisibility(Visibility.VISIBLE);
					// one more unit
					count++;
				}
			}

		}
		
		// any more children? hide them
		while (count < getChildCount()) {
			// Surplus panels are emptied and collapsed rather than removed, so a later rebuild can
			// reuse them.
			PieceInfoPanel panel = (PieceInfoPanel)getChild(count);
			panel.showPiece((Unit)null);
			panel.setVisibility(Visibility.INVISIBLE_GONE);
			count++;
		}
		
		// check if sort needed
		if (filter == PieceFilter.PIECE_CIV) {
			// Sorting after the hide pass keeps the empty panels after the filled ones, because
			// PieceComparator places panels without a piece last.
			sort(comparator);
		}
		
	}
	
}
