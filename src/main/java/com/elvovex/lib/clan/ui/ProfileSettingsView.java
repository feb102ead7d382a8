/*
 * Abstract settings view that takes a change listener and passes account details in and out.
 * FACTORY is the key that, through ProfileSettingsViewFactory, binds to a ProfileSettingsForm.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.account.access.AccountDetails;

public abstract class ProfileSettingsView extends UserDialogModel {

	public static final Key FACTORY = new ProfileSettingsViewFactory();
	
	protected ProfileSettingsView(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setChangeListener(FormChangeListener changeListener);

	public abstract void setProfile(AccountDetails profile);
	
	public abstract AccountDetails getProfile() throws TaskException;
	
}
