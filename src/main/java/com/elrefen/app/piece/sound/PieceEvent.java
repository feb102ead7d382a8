/*
 * Lists the piece events, each paired with a string wire name. all returns one cached array, and
 * fromWireName scans it in order to map a name back to its constant.
 */
package com.elrefen.app.piece.sound;

public enum PieceEvent {
	/**
	 * Constant order matters: PieceSound indexes its shared instances by ordinal, and
	 * PieceSoundSerializer stores the ordinal as a short, so reordering changes saved data.
	 */
	PIECE_CREATE("PieceCreate"), 
	PIECE_REMOVE("PieceRemove"), 
	PIECE_REVAMP("PieceRevamp"), 
	PIECE_SELECT("PieceSelect"), 
	PIECE_MOTION("PieceMotion"), 
	PIECE_ATTACK("PieceAttack"), 
	PIECE_COMBAT("PieceCombat"), 
	PIECE_IMPACT("PieceImpact"), 
	PIECE_DEFEAT("PieceDefeat"), 
	PIECE_INVADE("PieceInvade"), 
	PIECE_OUTPUT("PieceOutput");

	/**
	 * values builds a fresh array on each call; caching it here means all hands out the same
	 * shared array every time.
	 */
	private static final PieceEvent[] ALL = PieceEvent.values();

	private String wireName;

	private PieceEvent(String wireName) {
		this.wireName = wireName;
	}

	public static PieceEvent[] all() {
		return ALL;
	}

	public String getWireName() {
		return wireName;
	}

	public static PieceEvent fromWireName(String wireName) {
		for (int i = 0; i < PieceEvent.all().length; i++) {
			// The argument's equals is used, so a null name throws NullPointerException instead of
			// returning null.
			if (wireName.equals(PieceEvent.all()[i].getWireName())) {
				return PieceEvent.all()[i];
			}
		}

		// An unknown name gives null, not an exception.
		return null;
	}

	/** Same as fromWireName. */
	public static PieceEvent fromCode(String code) {
		return fromWireName(code);
	}
}
