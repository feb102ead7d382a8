/*
 * Lays out one card per invention from the game state in vertical rows grouped by prerequisite
 * depth. Each row is a grey "Level N" label followed by an indented horizontal container. The
 * constructor builds every card and a matching empty frame, computes each invention's level with
 * getLevel, and creates any missing rows up to that level. It then adds the card and frame to that
 * level's container. update stores the province whose owned inventions are shown; updateVisibility
 * then shows, for each invention, either its card or its empty frame.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.SelectionIcon;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class LevelListView extends WeightedLinearLayout {

	private MapView game;
	private SelectionIcon[] cards;
	private Element[] cardFrames;
	private Province filter;
	
	public LevelListView(MapView game, LevelItemListener listener) {
		super(Orientation.VERTICAL, 64);
		this.game = game;
		LevelItemRelay onSelectRelay = new LevelItemRelay(this, listener);
		
		// create all cards
		GameState gameState = game.getState();
		cards = new SelectionIcon[gameState.getFleetCount()];
		cardFrames = new Element[gameState.getFleetCount()];
		// One translucent nine-cell frame drawable is shared by every placeholder frame.
		LayeredDrawable frameDrawable = new LayeredDrawable(new NineCellLayout(AccountScreenHolder.getInstance().getFrameImage(), 0, 7, 9, 16, 0, 7, 9, 16), 0x14ffffff);
    	for (int i=0; i<gameState.getFleetCount(); i++) {
    		cards[i] = new SelectionIcon(game, onSelectRelay);
    		cards[i].setSelection(gameState.getFleetAt(i));
    		// Each card gets a matching 64 by 64 frame that is shown in its place while the card
    		// is hidden.
    		cardFrames[i] = Ui.size(new DualDrawableFrame(frameDrawable), 64, 64);
    	}
    	
    	// add to levels
    	int level = 0;
    	for (int i=0; i<gameState.getFleetCount(); i++) {
    		// determine the level
    		int itemLevel = getLevel(gameState.getFleetAt(i));

    		// the rows
    		if (itemLevel > level) {
    			// fill up to this level
    			for (int l=level; l<itemLevel; l++) {
            		// Each missing level appends exactly two children, the label row and then the
            		// container, so the container for level L always sits at child index 2L-1.
            		this.append(
            				Ui.compose(".-", 
	            					new ColorLabel(Messages.translateFormat("LevelX[i18n]: Level {0}", l+1) + " ", 0xff606060, true), // level label 
	            					Ui.stretch(new ChoiceList(Orientation.HORIZONTAL))));

            		// set up the container
            		this.append(Ui.pad(new LinearLayout(16), 25, 0, 0, 0));
            	}
    			
    			// now we are at this level
    			level = itemLevel;
    		}
    		
			// maybe not optimal in this case but it works for now
    		LinearLayout container = (LinearLayout)((com.elvovex.lib.view.layout.PaddedLayout2)this.getChild(itemLevel*2-1)).getChild();// just one row currently
    		container.append(Ui.inset(cards[i], 4));
    		container.append(Ui.inset(cardFrames[i], 4));
		}
    	
    	// set visibility
    	updateVisibility();
	}
	
	/**
	 * Recursive depth: an invention with no prerequisites is level 1; otherwise its level is one
	 * more than its deepest prerequisite. Example: A has none (1), B needs A (2), C needs A and B
	 * (max of 2 and 3, so 3).
	 */
	private int getLevel(Invention invention) {
		int level = 1;
		for (int i=0; i<invention.getPrerequisites().length; i++) {
			int prereqLevel = getLevel(invention.getPrerequisites()[i])+1;
			if (prereqLevel > level) {
				level = prereqLevel;
			}
		}
		
		return level;
	}
	
	/**
	 * With a province set, owned inventions show their card and hide the frame, and the rest show
	 * only the frame. With no province, every slot shows the empty frame. Index i lines up with
	 * the cards because they were built in the same getFleetAt order.
	 */
	private void updateVisibility() {
		if (filter != null) {
	    	GameState gameState = game.getState();
	    	for (int i=0; i<gameState.getFleetCount(); i++) {
	    		if (filter.hasInvention(gameState.getFleetAt(i))) {
	    			cards[i].setVisibility(Visibility.VISIBLE);
	    			cardFrames[i].setVisibility(Visibility.INVISIBLE_GONE);
	    		} else {
	    			cards[i].setVisibility(Visibility.INVISIBLE_GONE);
	    			cardFrames[i].setVisibility(Visibility.VISIBLE);
	    		}
	    	}
		} else {
	    	GameState gameState = game.getState();
	    	for (int i=0; i<gameState.getFleetCount(); i++) {
	    		cards[i].setVisibility(Visibility.INVISIBLE_GONE);
	    		cardFrames[i].setVisibility(Visibility.VISIBLE);
	    	}
		}
	}
	
	/**
	 * Always re-evaluates visibility, even when the same province is passed again.
	 */
	public void update(Province player) {
		this.filter = player;
		
		updateVisibility();
	}
}
