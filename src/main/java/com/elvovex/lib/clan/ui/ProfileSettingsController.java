/*
 * Dialog controller for account settings. It wraps a ProfileSettingsView, by default resolved from
 * DelegatingView.DEFAULT, and turns the view's form changes into onSettingsChanged calls on its
 * listener through SettingsChangeForwarder. setProfile and getProfile pass straight through to the
 * view, and the overrides return that view as both the dialog model and the delegate.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.AccountDetails;

public class ProfileSettingsController extends BaseUserDialogController {

	/**
	 * Read at each form change; while it is null, changes are dropped.
	 */
	SettingsListener listener;
	
	public ProfileSettingsController() {
		this((ProfileSettingsView) DelegatingView.DEFAULT.resolve(ProfileSettingsView.FACTORY));
	}

	public ProfileSettingsController(ProfileSettingsView view) {
		super(view);
		view.setChangeListener(new SettingsChangeForwarder(this));
	}
	
	public ProfileSettingsView getSettingsView() {
		return (ProfileSettingsView) super.getDialogModel();
	}

	public void setListener(SettingsListener listener) {
		this.listener = listener;
	}
	
	public void setProfile(AccountDetails profile) {
		getSettingsView().setProfile(profile);
	}

	public AccountDetails getProfile() throws TaskException {
		return getSettingsView().getProfile();
	}

	@Override
	public UserDialogModel getDialogModel() {
		return getSettingsView();
	}

	@Override
	public ViewHost getDelegate() {
		return getSettingsView();
	}
	
}
