/*
 * Opens the password recovery popup. It locks the login dialog, builds a form with a username
 * field and an email field, and shows the form as a popup on the recovery button. The popup's
 * Recover and Cancel choices go to RecoveryCallback, which either starts recovery or unlocks the
 * dialog again.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;

class PasswordRecoveryAction extends ButtonAdapter2 {

	final Button2 recoveryDialogButton; // need to set the dialog on this button
	final LoginPanel panel;
	
	PasswordRecoveryAction(LoginPanel panel, Button2 recoveryDialogButton) {
		this.recoveryDialogButton = recoveryDialogButton;
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		// Disabled before the popup opens. RecoveryCallback re-enables it on Cancel or on a parse
		// error, and RecoverySendCallback re-enables it when the request finishes either way.
		panel.dialog.setState(ButtonState.DISABLED);
		// create the password recovery dialog that must be shown on the recoveryDialogButton passed in
		final TextEditor2 recoveryUsernameField = new TextEditor2(panel.getStyle().getTextEditorStyle(), panel.usernameField.getText(), 32);
		recoveryUsernameField.setHint(Messages.translate("Enterusername[i18n]: Enter username") + "...");
		recoveryUsernameField.setAlignment(Alignment.POPULAR);
		
		// The username editor above starts with the text currently typed on the panel, while this
		// email editor starts empty.
		final TextEditor2 recoveryEmailField = new TextEditor2(panel.getStyle().getTextEditorStyle(), 32);
		recoveryEmailField.setHint(Messages.translate("Enteremail[i18n]: Enter email") + "...");
		recoveryEmailField.setAlignment(Alignment.POPULAR);
		// The order of the button labels sets the indices RecoveryCallback receives: Recover is 0
		// and Cancel is 1. The column is fixed at 520 by 235.
		final SelectGroup recoveryDialog = new SelectGroup(panel.getStyle().getSelectDialogStyle(), MessageType.QUESTION, Messages.translate("PasswordRecovery[i18n]: Password Recovery"), new String[] { Messages.translate("Recover[i18n]: Recover"), Messages.translate("Cancel[i18n]: Cancel") }, 
			Ui.withSize(Ui.createColumn("....-",
					new TextLine(panel.getStyle().getTextLineStyle(), Messages.translate("EnterUsernameAndEmailAddressETC[i18n]: For recovery, enter both username and email address for your account. If you have no email address set for the account you are out of luck, unless you have any other means to prove the account belongs to you. Feel free to email us for assistance, but please note we cannot just hand over accounts potentially belonging to others solely on someone's word. Please have past invoices etc. ready to show you are the real account owner.")),
					Ui.createSpacer(0, 20),
					Ui.withInsets(recoveryUsernameField, 40, 40, 0, 0),
					Ui.withInsets(recoveryEmailField, 40, 40, 0, 0),
					Ui.createSpacer(0)), 520, 235));
		// RecoveryCallback keeps references to the popup and to both editors, so it can close the
		// popup and read the fields when a choice is made.
		recoveryDialog.setAction(new RecoveryCallback(this, recoveryDialog, recoveryUsernameField, recoveryEmailField));
		recoveryDialogButton.showPopup(recoveryDialog);
	}
	
}
