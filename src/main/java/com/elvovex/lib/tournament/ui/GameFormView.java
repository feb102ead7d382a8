/*
 * Wraps an invite handler resolved from the registry, hands it a game or room right after
 * construction, and forwards view hosting to it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomHandle;

public class GameFormView extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		// Returns the same object as the superclass delegate, cast to the handler type by getView.
		return getView();
	}
	
	
	public GameFormView(PlayRoomHandle session) {
		this((InviteHandlerBase)REGISTRY.resolve(InviteHandlerBase.factory), session);
	}
	
	public GameFormView(InviteHandlerBase view, GameSession game) {
		this(view);
		view.setGameInvite(game);
	}
	
	public GameFormView(InviteHandlerBase view, PlayRoomHandle room) {
		this(view);
		view.setGame(room);
	}
	
	private GameFormView(InviteHandlerBase view) {
		super(view);
	}
	
	public InviteHandlerBase getView() {
		return (InviteHandlerBase) super.getDelegate();
	}
	
}
