/*
 * Controller around a ProfileEditorBase model, by default the one resolved for
 * ProfileEditorBase.KEY from the default registry, serving it as both dialog model and view
 * delegate. A ProfileEditorListener installed on the editor turns each change the editor reports
 * into an onSave call on the optional save listener. Account, profile and details calls go
 * straight through to the editor.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.ViewHost;

/**
 * To edit both the account details of your profile as well as the visible part of your profile.
 */
public class ProfileEditor extends BaseUserDialogController {

	@Override
	public UserDialogModel getDialogModel() {
		return getEditor();
	}

	@Override
	public ViewHost getDelegate() {
		return getEditor();
	}

	public ProfileEditor() {
		this((ProfileEditorBase)Registry.DEFAULT.resolve(ProfileEditorBase.KEY));
	}

	public ProfileEditor(ProfileEditorBase editor) {
		super(editor);

		// Until setSaveListener is called, changes reported by the editor produce no save call.
		editor.setListener(new ProfileEditorListener(this));
	}
	
	public ProfileEditorBase getEditor() {
		return (ProfileEditorBase) super.getDialogModel();
	}
	
	// inner class field
	SaveListener saveListener;
	
	public void setSaveListener(SaveListener listener) {
		saveListener = listener;
	}

	public void setAccount(Components account, Member member) {
		getEditor().setAccount(account, member);
	}
	
	public void setProfile(MailAddress profile, MailBox details) {
		getEditor().setProfile(profile, details);
	}
	
	public MailAddress getProfile() {
		return getEditor().getProfile();
	}
	
	public MailBox getDetails() {
		return getEditor().getDetails();
	}

}
