package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.pathfinding.AbstractMoveRules;

/**
 * Supplies the game state of a {@link GameSession} to the path finder.
 */
final class SessionStateProvider extends AbstractMoveRules {

	/**
	 * Session whose current world the path finder reads.
	 */
	final GameSession session;

	SessionStateProvider(final GameSession session) {
		this.session = session;
	}

	@Override
	protected GameState getGameState() {
		// Reads the world on every call, so the path finder sees changes made during the session.
		return session.getWorld();
	}
}
