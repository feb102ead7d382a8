/*
 * Twelve board pieces, each pairing a Color with a Kind. Board stores these constants in its grid,
 * and render reads both parts to pick the glyph and the tint.
 */
package com.elvovex.lib.chess.board;

public enum Piece {
	
	WK (Color.W, Kind.K),
	WQ (Color.W, Kind.Q),
	WR (Color.W, Kind.R),
	WB (Color.W, Kind.B),
	WN (Color.W, Kind.N),
	WP (Color.W, Kind.P),
	
	BK (Color.B, Kind.K),
	BQ (Color.B, Kind.Q),
	BR (Color.B, Kind.R),
	BB (Color.B, Kind.B),
	BN (Color.B, Kind.N),
	BP (Color.B, Kind.P);

	private final static Piece[] ALL = Piece.values();
	
	private Color color;
	private Kind kind;
	
	Piece(Color color, Kind kind) {
		this.color = color;
		this.kind = kind;
	}
	
	public Color getColor() {
		return color;
	}
	
	public Kind getKind() {
		return kind;
	}
	
}
