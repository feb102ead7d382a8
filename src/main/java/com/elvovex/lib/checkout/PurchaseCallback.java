/*
 * Receives the outcome of the sale submitted by PurchaseTask and resets the checkout UI, reaching
 * the PaymentForm through parent.owner.parent. Success also closes the payment dialog and shows a
 * confirmation whose action notifies the form's listener; failure leaves the dialog open and shows
 * the error.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class PurchaseCallback extends ThreadedCallback
{

	PurchaseCallback(final PurchaseTask parent)
	{
		this.parent = parent;
	}
	
	final PurchaseTask parent;
	
	@Override
	public void doSuccess(Object arg) {
		// The cast requires the success value to be a Purchase.
		Purchase purchase = (Purchase) arg;
		onPurchaseCompleted(purchase);
	}
	
	@Override
	public void doProgress(float amount) {}

	public void onPurchaseCompleted(final Purchase purchase) 
	{
		// enable purchase button
		parent.owner.parent.purchaseButton.setEnabledState(ButtonState.ENABLED);
		
		// hide progress
		parent.progress.close();
		
		// stop progress
		parent.owner.parent.busyIndicator.stop();
		
		// clean up
		parent.owner.parent.dialog.close();

		// show completed message
		Ui.showDialog(MessageType.SUCCESS, Messages.translate("PurchaseCompleted[i18n]: Purchase Completed"), 
				Messages.translate("PurchaseCompletedETC[i18n]: You have successfully completed the purchase. We have sent an order confirmation to the email address you provided. Thank you for your patronage :-)"), new PurchaseCompletedAction(this, purchase));
	}

	/**
	 * Undoes the same UI changes as success but keeps the dialog open, so the form can be
	 * submitted again.
	 */
	@Override
	public void doError(TaskException e) {
		// enable purchase button
		parent.owner.parent.purchaseButton.setEnabledState(ButtonState.ENABLED);
		
		// hide progress
		parent.progress.close();
		
		// stop progress
		parent.owner.parent.busyIndicator.stop();
		
		// error handling
		Log2.debug("Error during purchase.", e);
		Ui.showError(e);
	}

}
