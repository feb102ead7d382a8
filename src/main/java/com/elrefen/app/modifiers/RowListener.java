/*
 * Adds nothing to RankView; PlayerListPanel passes it on.
 */
package com.elrefen.app.modifiers;

public interface RowListener extends RankView {

	
}
