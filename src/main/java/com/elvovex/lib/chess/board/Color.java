/*
 * Two piece colours; Board.render tints each glyph by this value.
 */
package com.elvovex.lib.chess.board;

public enum Color {

	W, B;
	
	private final static Color[] ALL = Color.values();
	
}
