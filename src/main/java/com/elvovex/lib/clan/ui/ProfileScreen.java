/*
 * Presenter around a SettingsEditorBase resolved from DelegatingView.DEFAULT. setProfile loads
 * details into that screen, and the screen's refresh events reach the listener field through
 * ProfileScreenListener. open shows the current user's own details right away; for any other
 * member it first loads the details asynchronously and opens the screen from ProfileLoadCallback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.Member;

/**
 * To display the profile details of a peer OR a clan.
 */
public class ProfileScreen extends Presenter {

	 Refreshable listener;
	
	 public ProfileScreen() {
		this((SettingsEditorBase) DelegatingView.DEFAULT.resolve(SettingsEditorBase.FACTORY));
	}
	 
	public ProfileScreen(SettingsEditorBase screen) {
		super(screen);
		screen.setListener(new ProfileScreenListener(this));
	}
	
	public static void open(Components session, Member profile) {
		// open settings for the user
		if (profile.equals(session.getConnection().getAccounts().getMember())) {
			ProfileScreen screen = new ProfileScreen();
			screen.setProfile(session, session.getConnection().getAccounts().getDetails());
			screen.show();
		} else {
			// loading	
			TextField progress = TextField.create(Messages.translate("loading[i18n]: loading"));
			session.getConnection().getAccounts().loadDetails(new ProfileLoadCallback(progress, session), profile);
		}
	}
	
	public void setProfile(Components session, AccountDetails profile) {
		getScreen().load(session, profile);
	}

	/**
	 * getScreen and the getRegistry override return the same object, typed as SettingsEditorBase.
	 */
	public SettingsEditorBase getScreen() {
		return (SettingsEditorBase) super.getRegistry();
	}

	@Override
	public Painter getRegistry() {
		return getScreen();
	}
	
}
