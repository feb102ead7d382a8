/*
 * Keeps an 8 by 8 grid of pieces, indexed row then column, and renders it as a markup string.
 * create allocates the grid and fills the opening position. render reads each cell to emit a row
 * label, a square fill, and either a tinted chess glyph or the empty-square character.
 */
package com.elvovex.lib.chess.board;

import com.elvovex.lib.charset.PixelWidthMapper;

import java.lang.reflect.Array;

public final class Board {
	
	public static Board create() {
		Board board = new Board();

		// initialize the array
		int[] dim = {8, 8};
		// Array.newInstance with dims {8, 8} yields a Piece[8][8] whose cells all start null, and
		// null means an empty square everywhere in this class.
		board.pieces = (Piece[][])Array.newInstance(Piece.class, dim);

		// setup initial board position
		board.setUpStartPosition();
		
		return board;
	}
	
	private Piece[][] pieces;  // row, col
	
	private Board() {
		// hidden
	}
	
	/**
	 * Writes white onto rows 0 and 1 and black onto rows 6 and 7, with queens in column 3 and
	 * kings in column 4. Rows 2 to 5 are not written, so any pieces already there stay.
	 */
	public void setUpStartPosition() {
		pieces[0][0] = Piece.WR;
		pieces[0][1] = Piece.WN;
		pieces[0][2] = Piece.WB;
		pieces[0][3] = Piece.WQ;
		pieces[0][4] = Piece.WK;
		pieces[0][5] = Piece.WB;
		pieces[0][6] = Piece.WN;
		pieces[0][7] = Piece.WR;
		pieces[1][0] = Piece.WP;
		pieces[1][1] = Piece.WP;
		pieces[1][2] = Piece.WP;
		pieces[1][3] = Piece.WP;
		pieces[1][4] = Piece.WP;
		pieces[1][5] = Piece.WP;
		pieces[1][6] = Piece.WP;
		pieces[1][7] = Piece.WP;
		
		pieces[6][0] = Piece.BP;
		pieces[6][1] = Piece.BP;
		pieces[6][2] = Piece.BP;
		pieces[6][3] = Piece.BP;
		pieces[6][4] = Piece.BP;
		pieces[6][5] = Piece.BP;
		pieces[6][6] = Piece.BP;
		pieces[6][7] = Piece.BP;
		pieces[7][0] = Piece.BR;
		pieces[7][1] = Piece.BN;
		pieces[7][2] = Piece.BB;
		pieces[7][3] = Piece.BQ;
		pieces[7][4] = Piece.BK;
		pieces[7][5] = Piece.BB;
		pieces[7][6] = Piece.BN;
		pieces[7][7] = Piece.BR;
	}
	
	public String render(String prefix) {
	    char emptyChar = PixelWidthMapper.toWidthChar(15);
	    String result = "";
	    // Rows run from the highest index down, so row label 8 comes first and white, on row 0,
	    // ends up on the last line, which gets no trailing newline.
	    for (int r = pieces.length - 1; r >= 0; r--) {
	        // print row number
	        result += "{TINT:ff808080}" + prefix + (r + 1) + "{/TINT} ";

            for (int c = 0; c < pieces[r].length; c++) {
                // get the piece
                Piece piece = pieces[r][c];
                
                // render in color
                String bit = result;
                // Squares where row plus column is odd get the first fill, so the two fills
                // alternate like a checkerboard.
                if ((c + r) % 2 != 0) {
                    bit += "{FILL:0xffd6ac85}";
                } else {
                    bit += "{FILL:0xffa87039}";
                }
    		    if (piece != null) {
    		        int type;
    		        // Code points U+265A to U+265F are the filled Unicode chess symbols from king
    		        // to pawn, and the colour comes from the tint, not the glyph. Every Kind
    		        // constant has a case, so the default throws only if Kind gains a new
    		        // constant.
    		        switch (piece.getKind()) {
    		        case K: type = 0x265A; break;
                    case Q: type = 0x265B; break;
                    case R: type = 0x265C; break;
                    case B: type = 0x265D; break;
                    case N: type = 0x265E; break;
                    case P: type = 0x265F; break;
                    default: throw new RuntimeException("Figure not implemented: " + piece.getKind());
    		        }

                    // print bit
    		        if (piece.getColor() == Color.W) {
    	                bit += "{TINT:0xffffffff}" + (char)type + "{/TINT}";
    		        } else {
    	                bit += "{TINT:0xff4f3113}" + (char)type + "{/TINT}";
    		        }
                } else {
      				bit += emptyChar;
                }
                
			    // terminate
			    result = bit + "{/FILL}"; 
			}
            if (r > 0) result += "\n";
		}
	    
	    return result;
	}
	
}
