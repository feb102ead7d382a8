/*
 * Six piece kinds; Board.render maps each to one chess glyph.
 */
package com.elvovex.lib.chess.board;

public enum Kind {

	K, Q, R, B, N, P;
	
	private final static Kind[] ALL = Kind.values();
	
}
