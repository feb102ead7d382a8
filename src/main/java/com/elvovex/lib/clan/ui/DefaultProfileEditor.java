/*
 * Default profile editor: the profile form sits in a column fixed at 500 by 235 inside a dialog
 * with Update and Cancel buttons. setProfile loads the form and disables Update, and a save in the
 * form re-enables it through ButtonEnabler. Choosing Update runs EditorCommandListener, whose
 * update tasks read session, listener, editorForm and updateDialog directly from this object, so
 * setProfile must run first.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;

public class DefaultProfileEditor extends AbstractProfileEditor {

	/**
	 * Null until setProfile; the update path reaches the account connection through it.
	 */
	Components session;
	private Member profileId;
	ProfileUpdateListener listener;
	ProfileEditor editorForm;
	SelectGroup updateDialog;
	
	public DefaultProfileEditor() {
		this(Registry.DEFAULT);
	}

	public DefaultProfileEditor(Resolver resolver) {
		super(resolver);
		WeightedLinearLayout layout = Ui.column(8);
		// form
		editorForm = new ProfileEditor((ProfileEditorBase) resolve(ProfileEditorBase.KEY));
		editorForm.setSaveListener(new ButtonEnabler(this)); 
		layout.addExpanding(editorForm);
		// dialog
		updateDialog = new SelectGroup(getSkin().getDialogStyle(), Messages.translate("ProfileEditor[i18n]: Profile Editor"), new CharSequence[] {
			Messages.translate("Update[i18n]: Update"), Messages.translate("Cancel[i18n]: Cancel")
		});
		updateDialog.setAction(new EditorCommandListener(this));
		// The form column, fixed at 500 by 235, becomes the dialog's content through
		// setSelectedItem.
		updateDialog.setSelectedItem(Ui.createFixedSize(layout, 500, 235));
	}
	
	@Override
	public void setListener(ProfileUpdateListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onError(Surface document) {
		document.addFrame(updateDialog);
	}
	
	@Override
	public void setProfile(Components session, MailAddress profileAddress, MailBox profileOptions) {
		this.session = session;
		// A null address gives a null account instead of failing here.
		this.profileId = profileAddress != null ? profileAddress.getAccount() : null;
		editorForm.setAccount(session, profileId);
		editorForm.setProfile(profileAddress, profileOptions);
		// Update stays disabled until the form reports a save.
		updateDialog.setItemState(0, ButtonState.DISABLED);
	}

}
