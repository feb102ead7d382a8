/*
 * Handles a member picked in a post row's selection view. In incognito mode it shows a warning
 * instead of forwarding the pick to the row's listener.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.SelectionCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class PostClickHandler implements SelectionCallback {

	final PostItemView view;
	
	PostClickHandler(PostItemView view) {
		this.view = view;
	}
	
    @Override
    public void onSelected(Member selectedUser) {
    	// incognito is set by PostItemView.bindPost; while it is true, listener.onItemSelected is
    	// never called.
    	if (view.incognito) {
    		Ui.showDialog(MessageType.WARNING, Messages.translate("IncognitoMode[i18n]: Incognito Mode"), Messages.translate("IncognitoModeProfileDisabledETC[i18n]: Profile information is not available for incognito mode."));
    	} else {
    		view.listener.onItemSelected(selectedUser);
    	}
    }
	
}
