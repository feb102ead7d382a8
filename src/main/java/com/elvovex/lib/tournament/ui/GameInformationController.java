/*
 * Controller that wraps a GameInformationView, resolved from its factory key or passed in, and
 * forwards setModel and setTurnInfo to it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.game.store.PlayRoomHandle;

/**
 * Controller that delegates displaying game information to its view.
 */
public class GameInformationController extends DelegatingView {

	/**
	 * Returns the narrowed view; getView reads super.getDelegate, which keeps this override from
	 * calling itself.
	 */
	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public GameInformationController() {
		// resolver is read before the superclass constructor runs, so the language requires it to
		// be static.
		this((GameInformationView) resolver.resolve(GameInformationView.factory));
	}

	public GameInformationController(PlayRoomHandle plan) {
		this((GameInformationView) resolver.resolve(GameInformationView.factory), plan);
	}

	public GameInformationController(GameInformationView delegate) {
		this(delegate, null); 
	}

	public GameInformationController(GameInformationView delegate, PlayRoomHandle plan) {
		super(delegate);
		
		// With a null plan the view's model is left as the view built it.
		if (null != plan) { 
			setModel(plan);
		}
	}

	public GameInformationView getView() {
		return (GameInformationView) super.getDelegate();
	}

	public void setModel(PlayRoomHandle plan) {
		getView().setModel(plan);
	}

	public void setTurnInfo(Room room, PlanHolder handle, String text) {
		getView().setTurnInfo(room, handle, text);
	}
}
