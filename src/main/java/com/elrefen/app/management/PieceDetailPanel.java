/*
 * Draws a piece as its formation's lead drawable, with the escort drawable layered over it when
 * the formation has one. The group holds two slots: index 0 is the lead, or the default font while
 * no piece is shown, and index 1 is the margin wrapper around the layered escort. showPiece swaps
 * slot 0 and updates the wrapper's margins, drawable and layer.
 */
package com.elrefen.app.management;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.manual.GameContext;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;

/**
 * A panel showing details about a piece.
 */
public class PieceDetailPanel extends DrawableGroup {

	private GameContext game;
	private LayeredDrawable layered;
	private MarginWrapper margin;
	
	public PieceDetailPanel(GameContext game) {
		this.game = game;
		this.layered = new LayeredDrawable();
		this.margin = new MarginWrapper(layered);
		
		// initially we have an empty one
		add(FontFactory.getDefault());
		// The margin wrapper stays as the second child for the panel's whole life; only its
		// contents and margins change.
		add(margin);
	}

	public void showPiece(Unit piece) {
		if (piece != null) {
			// get the formation
			Formation formation = game.getEngine().getFormation(piece);
			// check location
			Province province = null;
			if (piece.hasBattle()) {
				province = piece.getBattle().getProvince();
			}
			
			// adjust graphics
			setAt(formation.getLead().getDrawable(), 0);
			if (formation.hasEscort()) {
				// margins
				int l = formation.getEscort().getOffsetX() - formation.getLead().getOffsetX();
				int r = (formation.getLead().getDrawable().getWidth() - formation.getEscort().getDrawable().getWidth()) - l; 
				int t = formation.getEscort().getOffsetY() - formation.getLead().getOffsetY();
				int b = (formation.getLead().getDrawable().getHeight() - formation.getEscort().getDrawable().getHeight()) - t; 
				margin.setMargins(l, r, t, b);
				
				// graphic and layer
				layered.setDrawable(formation.getEscort().getDrawable());
				// A piece in battle uses its province's region index as the layer, and any other
				// piece uses -1.
				layered.setLayer((province != null) ? province.getRegion().getIndex() : -1);
				
			} else {
				// only lead
				layered.setDrawable(null);
			}
			
		} else {
			// set to default
			setAt(FontFactory.getDefault(), 0);
			// Clearing the escort drawable keeps no earlier escort over the default graphic.
			layered.setDrawable(null);
		}
	}
	
}
