/*
 * Controller that resolves a GameWindowBase, or takes one, and opens the game on it during
 * construction with the given components, plan and variant flag.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.daemon.Components;

public class GameStatusController extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public GameStatusController(Components components, PlayRoomHandle plan, boolean variant) {
		this((GameWindowBase) resolver.resolve(GameWindowBase.FACTORY), components, plan, variant);
	}

	public GameStatusController(GameWindowBase delegate, Components components, PlayRoomHandle plan, boolean variant) {
		super(delegate);
		
		// Each constructed controller opens the game exactly once, here.
		delegate.openGame(components, plan, variant);		
	}

	public GameWindowBase getView() {
		return (GameWindowBase) super.getDelegate();
	}
}
