/*
 * Close listener that also receives the estate picked in a selection dialog.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;

public interface BuildSelectListener extends RelationPanelListener {

	void onItemSelected(Estate product);

}
