/*
 * Builds the quick game list as a layout holding one row per plan passed to setSelection. Each row
 * wraps a plan widget that is paired with its game and match, found by linear search in the arrays
 * set earlier. Each widget also receives the game context and a LoadCallback, so later edits
 * recreate the pool and then update or remove that row.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Lists the quick games.
 */
public class QuickGameListModelImpl extends QuickGameListModel {
	
	/**
	 * These three fields are read when rows are built and by LoadCallback. Any lookup made before
	 * setGames or setMatches returns null.
	 */
	Components game;
	Player[] games;
	Room[] matches;
	
	WeightedLinearLayout content = Ui.createWeightedLayout(32);
	
    public QuickGameListModelImpl() {
    	this(Registry.DEFAULT);
    }
    
    public QuickGameListModelImpl(Resolver resolver) {
    	super(resolver);
    }
    
    @Override
    public Element getKey() {
        return content;
    }
    
	@Override
	public void setGame(Components game) {
		this.game = game;
	}
		
	/**
	 * Sets the available games (so we can find our plan infos).
	 * @see #setSelection(QuickJoin)
	 */
	@Override
	public void setGames(Player[] games) {
		this.games = games;
	}
	
	/**
	 * Returns the first game whose getState() equals the plan's getWare(). It returns null for a
	 * null plan, unset games, or no match.
	 */
	final Player findGame(QuickJoin plan) {
		if (plan != null && games != null) {
			for (int i = 0; i < games.length; i++) {
				if (plan.getWare().equals(games[i].getState())) return games[i];
			}
		}
		return null;
	}
	
	/**
	 * Sets the available matches (so we can find our plan info).
	 * @see #setSelection(QuickJoin)
	 */
	@Override
	public void setMatches(Room[] matches) {
		this.matches = matches;
	}
	
	/**
	 * Does the same linear search over matches, comparing the plan's getRoom() with each
	 * getKey4(); it returns null in the same cases.
	 */
	final Room findMatch(QuickJoin plan) {
		if (plan != null && matches != null) {
			for (int i = 0; i < matches.length; i++) {
				if (plan.getRoom().equals(matches[i].getKey4())) return matches[i];
			}
		}
		return null;
	}
	
	/**
	 * Adds the given plan.
	 */
	@Override
	public void setSelection(QuickJoin plan) {
		// Each plan gets its own wrapper holding the widget followed by a horizontal box.
		// LoadListener removes this wrapper from content when the pool is removed.
		WeightedLinearLayout wrapper = Ui.createWeightedLayout(2);
		
		// The listener is attached before setPlan, and the row is appended to content last.
		PlanWidget widget = new PlanWidget((PlanWidgetBase) resolve(PlanWidgetBase.factory));
		widget.setListener(new LoadCallback(this, widget, wrapper));
		widget.setContext(game);
		widget.setPlan(plan, findGame(plan), findMatch(plan));
		wrapper.append2(widget);
		
		wrapper.append2(new OrientedBox(getTheme().getBoxStyle(), Orientation.HORIZONTAL));
		
		content.append2(wrapper);
	}
	
	/**
	 * Clears all plan info.
	 */
	@Override
	public void clear() {
		// Removes every row; the stored game, games and matches are left unchanged.
		content.removeAll();
	}
	
}
