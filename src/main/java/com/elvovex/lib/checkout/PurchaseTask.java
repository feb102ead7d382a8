/*
 * Runs after the account update started by PlaceOrderTask finishes, building the payment entry
 * from the form's card fields and submitting the sale with a PurchaseCallback for the result. If
 * the account update fails instead, it resets the button, progress field and busy indicator and
 * shows the error.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.billing.OfferReceipt;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.billing.PurchaseEntitlement;
import com.elvovex.lib.boot.config2.ConfigEntry;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class PurchaseTask extends ThreadedListener 
{

	PurchaseTask(final PlaceOrderTask owner, final Contact order, final TextField processingField) 
	{
		this.owner = owner;
		this.order = order;
		this.progress = processingField;
	}
	
	final PlaceOrderTask owner;
	final Contact order;
	final TextField progress;
	
	@Override
	public void doProgress(float amount) {}
	
	@Override
	public void doDone() 
	{
		try {
			// get product info: the page price with its deal applied
			ProductReference product = owner.parent.paymentData.getHeaderAnchor();
			
			// purchase entitlement
			ConfigEntry info = new ConfigEntry();
			info.setDescription(order.getName());
			info.setInfo(order);
			// The card type index also picks the entry in articles, so both lists must be in the
			// same order, and that entry must be an OfferReceipt.
			info.setPicture(((OfferReceipt) owner.parent.articles[owner.parent.cardTypeField.getSelectedIndex()]).getOffer());
			info.setName(owner.parent.cardNumberField.getText());
			// The year at list index i is expYearStart + i, and the month index is zero-based.
			info.initTable(owner.parent.expYearStart + owner.parent.expYearField.getSelectedIndex(), owner.parent.expMonthField.getSelectedIndex() + 1);
			info.setLabel(owner.parent.cscField.getText());
			
			// The entitlement owner is always taken from the first article, whatever card type is
			// selected.
			PurchaseEntitlement purchase = PurchaseEntitlement.create(owner.parent.articles[0].getOwner(), info);
			purchase.setOrderId(owner.parent.reference);
			purchase.setPurchaseToken(owner.parent.sku);
			owner.parent.paymentInfo.submitSale(new PurchaseCallback(this), owner.parent.sku, owner.parent.user, product, purchase, owner.parent.reference);
			
		} catch (Exception e) {
			// Catches every exception here, not only TaskException, so a failed cast or an index
			// out of range also ends as an error message.
			Ui.showError(e);
		}
	}

	@Override
	public void doError(TaskException e) {
		// enable purchase button
		owner.parent.purchaseButton.setEnabledState(ButtonState.ENABLED);
		
		// hide progress
		progress.close();
		
		// stop progress
		owner.parent.busyIndicator.stop();
		
		// error handling
		Log2.debug("Error during setting update.", e);
		Ui.showError(e);
	}
}
