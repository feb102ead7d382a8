/*
 * Lists the dimensions a piece's graphics table varies over, each with its count of variants;
 * PieceGraphics multiplies these counts to size its table.
 */
package com.elrefen.app.formation;

public enum Aspect {
	SNOWY(2),
	POS_CONNECTOR(15),
	POS_CROSSOVER(6),
	POS_BEACHOVER(6),
	MOV_DIRECTION(6),
	MOV_ANIMATION(3),
	ARM_FORTIFIED(2),
	ARM_DESTROYED(10), // has to be last
	LARGENESS(10),
	;
	
	private static final Aspect[] all = Aspect.values(); 
	
	int count;

	private Aspect(int count) {
		this.count = count;
	}
	
	public static Aspect[] getAll() {
		return all;
	}
	
	public int getCount() {
		return this.count;
	}
	
}
