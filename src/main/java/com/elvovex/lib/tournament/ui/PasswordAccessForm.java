/*
 * Builds a two-button select dialog holding a prompt and a password editor, and adds that dialog
 * to the surface in onError. Button presses go to PasswordFormListener, which reads the editor
 * text and calls the callback field, so setCallback must be called before the user presses Enter.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PasswordAccessForm extends PasswordAccessView {

	SelectGroup dialog;
	PasswordEnteredListener callback;
	
	public PasswordAccessForm() {
		this(Registry.DEFAULT);
	}
	
	public PasswordAccessForm(Resolver parent) {
		super(parent);
		
		// content
		WeightedLinearLayout content = Ui.createWeightedLayout(2);
		content.append2(new TextLine(Messages.translate("EnterPasswordAccessETC[i18n]: Enter password for access.")));
		
		// enter password
		TextEditor2 password = new TextEditor2("", 64);
		password.setHint(Messages.translate("Type password..."));
		password.setCollation(Alignment.POPULAR);
		content.addExpanding(Ui.createExpanding(Ui.createMargin(password, 20, 20, 20, 0)));
		
		// dialog
		dialog = new SelectGroup(getBase().getDialogStyle());
		dialog.setLabel(Messages.translate("EnterPassword[i18n]: Enter Password"));
		// The prompt and editor content is given a fixed size of 400 by 200 inside the dialog.
		dialog.setSelectedItem(Ui.createFixedSize(content, 400, 200));
		// Item order matters: PasswordFormListener treats index 0 as Enter and index 1 as Cancel.
		dialog.setItems(new CharSequence[] {Messages.translate("Enter[i18n]: Enter"), Messages.translate("Cancel[i18n]: Cancel")});
		dialog.setAction(new PasswordFormListener(this, password));
	}
	
	@Override
	public void onError(Surface element) {
		// just add the dialog
		element.addFrame(dialog);
	}

	@Override
	public void setCallback(PasswordEnteredListener callback) {
		this.callback = callback;
	}
}
