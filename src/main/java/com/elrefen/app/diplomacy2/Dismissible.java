/*
 * Single callback that TabChangeHandler.onRefresh invokes, handed in through the ManagePage
 * constructor.
 */
package com.elrefen.app.diplomacy2;

public interface Dismissible {

	public void onDismiss() ;
	
}
