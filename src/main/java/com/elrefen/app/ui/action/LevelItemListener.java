/*
 * Callback that receives the invention picked in the level list.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Invention;

public interface LevelItemListener {

	public void onProductSelected(Invention item);
	
}
