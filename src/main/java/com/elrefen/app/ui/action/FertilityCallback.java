/*
 * Action that FertilityConfirmListener runs after the fertility festival dialog closes on confirm.
 */
package com.elrefen.app.ui.action;

public interface FertilityCallback {

	public void onConfirm();

}
