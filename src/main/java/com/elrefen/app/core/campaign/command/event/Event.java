package com.elrefen.app.core.campaign.command.event;

import com.elrefen.app.campaign.GameState;

/**
 * A change that the turn updater applies to the game state and hands on to the players; every
 * Packet is one.
 */
public interface Event {

	/** Applies the change: prepares and finishes it. */
	void apply(GameState state);
}
