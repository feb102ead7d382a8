/*
 * Presenter that shows a game's details in a WorldAction window. The short constructor resolves
 * the window from DelegatingView.DEFAULT. The window gets the game and info through apply during
 * construction, and show builds and displays the dialog in one call.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.game.store.GameSession;

public class GameDetailsDialog extends Presenter {

	@Override
	public Painter getRegistry() {
		return getWindow();
	}
	
	public GameDetailsDialog(GameSession game, MailResolver gameInfo) {
		this((WorldAction)DelegatingView.DEFAULT.resolve(WorldAction.factory), game, gameInfo);
	}
	public GameDetailsDialog(WorldAction window, GameSession game, MailResolver gameInfo) {
		super(window);
		getWindow().apply(game, gameInfo);
	}
	
	public static void show(GameSession game, MailResolver gameInfo) {
		new GameDetailsDialog(game, gameInfo).show();
	}
	
	public WorldAction getWindow() {
		return (WorldAction)super.getRegistry();
	}

}
