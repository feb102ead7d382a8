package com.elrefen.app.management;

import com.elrefen.app.formation.Unit;

/**
 * Callback invoked after an action was performed for a piece.
 */
public interface PieceCallback {
	
	/**
	 * Called with the piece whose panel triggered the action, after the action has executed.
	 */
	public void onAction(Unit piece);

	/** Same as onAction. */
	public default void onSelected(Unit piece) {
		onAction(piece);
	}

	/** Same as onAction. */
	public default void accept(Unit piece) {
		onAction(piece);
	}
	
}
