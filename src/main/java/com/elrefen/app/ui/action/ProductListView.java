/*
 * Builds a single row of 64-pixel framed buttons, one per invention in the game state. Each button
 * shows the invention's service icon and reports clicks through ProductClickHandler. Visibility
 * follows the province set by update: a button is shown only when that province can research its
 * invention, and all buttons are hidden while no province is set.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.ServiceHandle;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.core.gui.element.type.Visibility;

import java.util.ArrayList;
import java.util.List;

public class ProductListView extends LinearLayout {

	private MapView game;
	private List productViews;// with labels
	private List productFrames;// without labels
	private Province filter;
	
	public ProductListView(MapView game, ProductSelectListener listener) {
		this.game = game;
		
		// create all cards
		GameState gameState = game.getState();
		productViews = new ArrayList(gameState.getWonderCount());
		productFrames = new ArrayList(gameState.getWonderCount());
    	for (int i=0; i<gameState.getFleetCount(); i++) {
    		Invention product = gameState.getFleetAt(i);
    		
    		ServiceHandle data = game.getWorld().getInventionData(product);
    		Frame frame = new Frame();
    		HighlightButton button = new HighlightButton();
    		button.setAction(new ProductClickHandler(this, listener, product));
    		frame.setContent(button);
    		button.setIcon(data.getService());
    		
    		PaddedLayout2 view = Ui.pad(Ui.size(frame, 64, 64), 0, 1, 0, 1);
    		productViews.add(view);
    		productFrames.add(button);
			this.append(view);// just one row currently
		}
    	
    	// set visibility
    	updateVisibility();
	}
	
	private void updateVisibility() {
		if (filter != null) {
	    	GameState gameState = game.getState();
	    	// Index i of productViews matches getFleetAt(i) because the constructor added the
	    	// views in that order.
	    	for (int i=0; i<productViews.size(); i++) {
	    		Invention product = gameState.getFleetAt(i);
	    		if (filter.canResearch(gameState, product)) {
	    			((PaddedLayout2)productViews.get(i)).setVisibility(Visibility.VISIBLE);
	    		} else {
	    			((PaddedLayout2)productViews.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
	    		}
	    	}
		} else {
	    	for (int i=0; i<productViews.size(); i++) {
    			((PaddedLayout2)productViews.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
	    	}
		}
	}
	
	public void update(Province player) {
		// Reference comparison: passing the same province again skips the visibility pass, so
		// visibility is recomputed only when a different province, or null, is set.
		if (player != this.filter) {
			this.filter = player;
			
			updateVisibility();
		}
	}
}
