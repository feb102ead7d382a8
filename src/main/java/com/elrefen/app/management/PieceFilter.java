/*
 * Kinds of pieces a PieceListPanel can show, chosen by the filter switch.
 */
package com.elrefen.app.management;

public enum PieceFilter {
	
	PIECE_CIV,
	PIECE_FIX,
	PIECE_MOV,
	PIECE_OUT;
	
	private static final PieceFilter[] filters = values();
	
}
