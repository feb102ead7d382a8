/*
 * Lists the kinds of piece action and pairs each with its PieceEvent. The cached constant array
 * gives ordinal-to-constant lookup when graphics are deserialized.
 */
package com.elrefen.app.formation;

import com.elrefen.app.piece.sound.PieceEvent;

public enum ActionType {
	CREATE(PieceEvent.PIECE_CREATE),
	REMOVE(PieceEvent.PIECE_REMOVE),
	REVAMP(PieceEvent.PIECE_REVAMP),
	SELECT(PieceEvent.PIECE_SELECT),
	MOTION(PieceEvent.PIECE_MOTION),
	ATTACK(PieceEvent.PIECE_ATTACK),
	COMBAT(PieceEvent.PIECE_COMBAT),
	IMPACT(PieceEvent.PIECE_IMPACT),
	DEFEAT(PieceEvent.PIECE_DEFEAT),
	INVADE(PieceEvent.PIECE_INVADE),
	OUTPUT(PieceEvent.PIECE_OUTPUT),
	;
	
	/**
	 * Built once from values(), so getAll returns this same array on each call instead of a fresh
	 * copy.
	 */
	private static final ActionType[] all = ActionType.values(); 

	private PieceEvent aspect;

	/** Constructs this action. */
	private ActionType(PieceEvent aspect) {
		this.aspect = aspect;
	}

	public static ActionType[] getAll() {
		return all;
	}

	public PieceEvent getAspect() {
		return this.aspect;
	}
	
}
