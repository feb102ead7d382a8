package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.demo.AppContext;

/**
 * User dialog to edit the visible part of your profile.
 */
public abstract class ProfileEditorBase extends UserDialogModel {

	/**
	 * Resolved by ProfileEditor's default constructor; its binding builds a ProfileEditorPanel.
	 */
	public static final Key KEY = new EditorType();

	protected ProfileEditorBase(Resolver delegate) {
		super(delegate);
	}

	/** Same as getBase: the skin that the editor's fields are built with. */
	protected AppContext getScreen() {
		return getBase();
	}

	public abstract void setAccount(Components platform, Member member);
	
	/**
	 * The listener receives every field change.
	 */
	public abstract void setListener(ChangeListener listener);
	public abstract void setProfile(MailAddress profile, MailBox details);
	
	/**
	 * Implementations return edited copies built from the current fields.
	 */
	public abstract MailAddress getProfile();
	public abstract MailBox getDetails();

}
