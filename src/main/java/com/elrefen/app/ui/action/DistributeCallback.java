/*
 * Action that DistributeConfirmListener runs after the distribute-money dialog closes on confirm.
 */
package com.elrefen.app.ui.action;

public interface DistributeCallback {

	public void onConfirm();

}
