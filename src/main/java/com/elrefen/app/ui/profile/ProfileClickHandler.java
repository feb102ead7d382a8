/*
 * Reacts to a member being picked. On a MapScreen session it opens that member's profile, unless
 * the incognito filter hides it. On any other session it opens a message dialog to the member's
 * address in the parent view.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy2.MessageDialog;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;
import com.elvovex.lib.clan.ui.SelectionCallback;
import com.elvovex.lib.clan.ui.SelectionView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

/**
 * Allow to click on profile.
 */
class ProfileClickHandler implements SelectionCallback {
	
	final SelectionView parent;
	final MapView session;
	
	ProfileClickHandler(SelectionView parent, MapView session) {
		super();
		this.parent = parent;
		this.session = session;
	}
	
	@Override
	public void onSelected(Member user) {
		if (session instanceof MapScreen) {
			// A hidden member gets a warning dialog instead of the profile.
			if (!session.getIncognitoFilter().isHidden(user)) {
				ProfilePresenter.create(GameApp.releaseAudio(), user);				
			} else {
				// incognito profile hidden!
				Ui.showDialog(MessageType.WARNING, Messages.translate("IncognitoMode[i18n]: Incognito Mode"), Messages.translate("IncognitoModeProfileDisabledETC[i18n]: Profile information is not available for incognito mode."));
			}
		} else {
			// show message dialog to given user
			MailAddress address = session.findAddress(user);
			// If no address is found, nothing happens at all.
			if (address != null) {
				MessageDialog compose = new MessageDialog(address);
				// The compose dialog is handed to the parent view rather than shown here.
				parent.setSelection(compose);
			}
		}
	}
	
}
