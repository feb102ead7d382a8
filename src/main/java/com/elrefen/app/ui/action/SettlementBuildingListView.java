/*
 * Builds a single row of 80-pixel framed buttons, one per building type in the game state. Each
 * button shows the building's base image tinted with SettlementMapView.BASE_COLOR and fitted to 54
 * by 54 pixels. Clicks reach the listener through BuildingClickHandler. setSettlement drives
 * visibility: a button is shown only while the current settlement's upgrade reports its building
 * available, and every button is hidden while no settlement is set.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.FitDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.core.gui.element.type.Visibility;

import java.util.ArrayList;
import java.util.List;

public class SettlementBuildingListView extends LinearLayout {

	private MapView game;
	private List buildingViews;// with labels
	private List buildingFrames;// without labels

	private Unit settlement;
	
	public SettlementBuildingListView(MapView game, BuildingListListener listener) {
		this.game = game;
		
		// create all cards
		GameState gameState = game.getState();
		buildingViews = new ArrayList(gameState.getWonderCount());
		buildingFrames = new ArrayList(gameState.getWonderCount());
		for (int i = 0; i < gameState.getCityCount(); i++) {
			Estate building = gameState.getCityAt(i);

			UnitSprite data = game.getWorld().getEstateData(building);
			Frame frame = new Frame();
			HighlightButton button = new HighlightButton();
			button.setAction(new BuildingClickHandler(this, listener, building));
			frame.setContent(button);
			// The icon is fitted to 54 by 54 inside the 80 by 80 frame, using the same tint the
			// settlement map uses for unselected buildings by day.
			button.setIcon(new FitDrawable(new AlignedWrapper(new LayeredDrawable(data.getBaseImage(), SettlementMapView.BASE_COLOR)), 54, 54));

			PaddedLayout2 view = Ui.pad(Ui.size(frame, 80, 80), 0, 1, 0, 1);
			buildingViews.add(view);
			buildingFrames.add(button);
			this.append(view);// just one row currently
		}

		// set visibility
		updateVisibility();
	}
	
	private void updateVisibility() {
		if (settlement != null) {
			GameState gameState = game.getState();
			for (int i = 0; i < buildingViews.size(); i++) {
				// Uses the same index order as the constructor's getCityAt loop, so view i belongs
				// to building i.
				Estate building = gameState.getCityAt(i);
				if (settlement.getUpgrade().isAvailable(gameState, building)) {
					((PaddedLayout2)buildingViews.get(i)).setVisibility(Visibility.VISIBLE);
				} else {
					((PaddedLayout2)buildingViews.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		} else {
			for (int i = 0; i < buildingViews.size(); i++) {
				((PaddedLayout2)buildingViews.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
	}

	public void setSettlement(Unit settlement) {
		// Reference check: visibility is refreshed only when a different settlement object, or
		// null, is given, not when the same settlement changes.
		if (settlement != this.settlement) {
			this.settlement = settlement;
			updateVisibility();
		}
	}
}
