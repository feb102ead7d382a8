/*
 * Abstract details host: TYPE is the key that resolves an implementation, with GameDetailsFactory
 * supplying GameDetailsPanel, and callers pass it a game and its info through setDetails.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.game.store.GameSession;

public abstract class GameDetailsBase extends ViewHost {

	public static final Key TYPE = new GameDetailsType();
	
	protected GameDetailsBase(Resolver host) {
		super(host);
	}
	
	public abstract void setDetails(GameSession game, MailResolver gameInfo);

}
