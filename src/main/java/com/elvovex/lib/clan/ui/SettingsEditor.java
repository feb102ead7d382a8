/*
 * Settings editor that places a profile settings panel inside a dialog with Update and Cancel
 * buttons. load stores the account, fills the panel and disables Update. Any change in the panel
 * re-enables Update through EnableUpdateAction, and pressing it runs UpdateButtonListener and then
 * UpdateTask. load and setListener must both be called before an update completes, because those
 * steps use user and listener without checks.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.daemon.Components;

public class SettingsEditor extends SettingsEditorBase {

	Components user;

	ProfileSettingsController panel;
	
	/**
	 * Button index 0 is Update and index 1 is Cancel; UpdateButtonListener, EnableUpdateAction and
	 * UpdateTask all depend on this order.
	 */
	SelectGroup updateDialog;

	SettingsRefreshListener listener;

	public SettingsEditor() {
		this(Registry.DEFAULT);
	}
	
	public SettingsEditor(Resolver resolver) {
		super(resolver);
		
		// build ui
		WeightedLinearLayout layout = Ui.createVertical(8); // vertical
		
		// profile panel
		this.panel = new ProfileSettingsController((ProfileSettingsView)resolve(ProfileSettingsView.FACTORY));
		panel.setListener(new EnableUpdateAction(this));
		layout.addExpanding(panel);
		
		// create "update" dialog
		updateDialog = new SelectGroup(getResolver().getDialogStyle(), 
			Messages.translate("SettingsEditor[i18n]: Settings Editor"),
			new CharSequence[] { 
				Messages.translate("Update[i18n]: Update"),
				Messages.translate("Cancel[i18n]: Cancel")
			});
		updateDialog.setAction(new UpdateButtonListener(this));
		updateDialog.setSelectedItem(Ui.createFixedSize(layout, 560, 270));
	}
	
	@Override
	public void setListener(SettingsRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onError(Surface source) {
		source.show(updateDialog);
	}

	@Override
	public void load(Components user, AccountDetails settings) {
		// Kept for UpdateButtonListener, which sends the update through this account's connection.
		this.user = user;
		this.panel.setProfile(settings);
		
		// disable the update button
		this.updateDialog.setItemState(0, ButtonState.DISABLED);
	}
}
