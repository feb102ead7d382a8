package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Lists the quick games.
 */
public class QuickGameListController extends DelegatingView {
	
	/**
	 * The delegate returned here is the model itself, so the view and its model are one object.
	 */
	@Override
	public ViewHost getDelegate() {
		return getModel();
	}
	
	public QuickGameListController() {
		// Resolves the model through the shared resolver, so the binding registered for the
		// factory key decides the concrete class.
		this((QuickGameListModel) DelegatingView.RESOLVER.resolve(QuickGameListModel.FACTORY));
	}
	
	public QuickGameListController(QuickGameListModel delegate) {
		super(delegate);
	}
	
	public QuickGameListModel getModel() {
		// The cast holds because every constructor passes a QuickGameListModel to the superclass.
		return (QuickGameListModel)super.getDelegate();
	}
	
	public void setGame(Components game) {
		getModel().setGame(game);
	}

	/**
	 * Sets the available games (so we can find our plan infos).
	 * @see #setSelection(QuickJoin)
	 */
	void setGames(Player[] games) {
		getModel().setGames(games);
	}
	
	/**
	 * Sets the available matches.
	 * @see #setSelection(QuickJoin)
	 */
	void setMatches(Room[] matches) {
		getModel().setMatches(matches);
	}
	
	/**
	 * Adds the given plan.
	 */
	public void setSelection(QuickJoin plan) {
		getModel().setSelection(plan);
	}
	
	/**
	 * Refreshes the list.
	 */
	public void refresh() {
		// Refresh only empties the list; entries must be added again through setSelection.
		getModel().clear();
	}
	
}
