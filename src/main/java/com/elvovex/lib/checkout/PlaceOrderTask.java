/*
 * Handles the place-order click on a PaymentForm: it validates the form's selections, stores a
 * Contact built from the fields on the account status, and starts an account update whose
 * PurchaseTask carries on with the purchase. Only the first failed check is reported, and in that
 * case nothing is stored or submitted.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.country.Country;
import com.elvovex.lib.pairs.Address;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pairs.ContactEntry;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

/** 
 * The place order button.
 */
class PlaceOrderTask extends ButtonAdapter2
{

	/**
	 * Shared form whose fields, dialog, button and busy indicator this handler reads and changes.
	 */
	final PaymentForm parent;
	
	PlaceOrderTask(PaymentForm parent) 
	{
		this.parent = parent;
	}
	
	@Override
	public void onClick()
	{
		// check if necessary fields are provided
		String mail = parent.emailField.getText();
		String label = parent.phoneField.getText();
		
		// The checks run in order, and the first one that fails shows its message and ends the
		// click.
		if (mail == null) {
			Ui.showMessage(Messages.translate("NoEmailAddressProvidedETC[i18n]: No email address provided. Please enter an email address so we can send you the order confirmation."));
			
		} else if (parent.cardTypeField.getSelectedIndex() < 0) {
			// no card type selected				
			Ui.showMessage(Messages.translate("NoCreditCardTypeSelected[i18n]: No credit card type selected."));											

		} else if ((parent.expMonthField.getSelectedIndex() < 0) || (parent.expYearField.getSelectedIndex() < 0)) {												
			// no expiry date entered					
			Ui.showMessage(Messages.translate("NoCreditCardExpirationDateEntered[i18n]: No credit card expiration date entered."));											
			
		} else if (parent.countryField.getSelectedIndex() < 0) {												
			// no country selected					
			Ui.showMessage(Messages.translate("NoCountrySelected[i18n]: No country selected."));											
			
		} else {
			final String name = parent.fullNameField.getText();

			// The selected country index is used directly into Country.valuesSortedByName(), so
			// the country list must hold countries in that same sorted order.
			try {
				// create contact info
				Contact contact = Contact.create(name, ContactEntry.create(mail, label, 
						Address.create(Country.valuesSortedByName()[parent.countryField.getSelectedIndex()], 
								parent.address2Field.getText(), null, 
								parent.zipField.getText(), parent.address1Field.getText(), parent.cityField.getText())));

				// add contact info to account
				parent.paymentInfo.getTarget().getStatus().setContact(contact);
				
				// disable order button
				parent.purchaseButton.setEnabledState(ButtonState.DISABLED);
						
				// show processing message
				final TextField processingField = new TextField(parent.getBase().getHttpClient(), Messages.translate("processingDOT[i18n]: processing..."));
				// The field is added to the dialog and kept as busyIndicator so PurchaseTask and
				// PurchaseCallback can stop it once the work ends.
				parent.dialog.addFrame(processingField);
				parent.busyIndicator = processingField;
				
				// run the purchase task
				parent.paymentInfo.getTarget().updateAccount(new PurchaseTask(this, contact, processingField), parent.paymentInfo.getTarget().getStatus());
		
			} catch (TaskException e) {
				// don't proceed if there is an error
				Ui.showError(e);
			}
		}
	}
	
}
