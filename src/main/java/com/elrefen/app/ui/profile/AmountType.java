/*
 * Selects how FundsPanel words an amount when no maximum is set: per turn, per tile, or as a
 * signed number.
 */
package com.elrefen.app.ui.profile;

public enum AmountType {
	
	PER_TURN,
	PER_TILE,
	PLUS_MINUS

}
