package com.elrefen.app.callback;

import com.elrefen.app.game.rules.HighlightType;

/**
 * The steps of the entry state of a turn in GameTurnController: first the events of the last turn
 * are shown, then orders are entered; a target step stands while the player picks the target of
 * a unit's order on the map.
 */
enum Phase {

	/** The events of the last turn are shown one after the other. */
	ENTRY_EVENT,

	/** Orders are entered; nothing waits for a target. */
	ENTRY_INPUT,

	/** A tile is picked as the end of a normal move. */
	ENTRY_INPUT_TARGET_NORMAL_TILE(HighlightType.NORMAL_TILE),

	/** A tile or unit is picked for a normal move. */
	ENTRY_INPUT_TARGET_NORMAL(HighlightType.NORMAL),

	/** A tile is picked to be attacked. */
	ENTRY_INPUT_TARGET_ATTACK_TILE(HighlightType.ATTACK_TILE),

	/** A unit is picked to be attacked. */
	ENTRY_INPUT_TARGET_ATTACK_UNIT(HighlightType.ATTACK_UNIT),

	/** A distant tile is picked, beyond the unit's moves of this turn. */
	ENTRY_INPUT_TARGET_DISTANT;

	/** The kind of target the step marks on the map; null for the others. */
	final HighlightType highlight;

	Phase() {
		this(null);
	}

	Phase(HighlightType highlight) {
		this.highlight = highlight;
	}

	/** True for the steps in which a target is picked. */
	boolean isTarget() {
		return ordinal() > ENTRY_INPUT.ordinal();
	}
}
