package com.elrefen.app.core.model.entity;

/**
 * Cheats the single player setup screen can apply to the player's nation: its assets, its morale
 * or its inventions, each either emptied or filled up.
 */
public enum Cheat {

	ASSETS_ZERO,
	ASSETS_FULL,
	MORALE_ZERO,
	MORALE_FULL,
	INVENT_ZERO,
	INVENT_FULL;

}
