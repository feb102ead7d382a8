/*
 * Callback of the peer lookup started in DiscussionPanel.update. On success it casts the result to
 * a MailAddress, sets it on the row's user link and makes the link visible; on failure it only
 * logs.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.MailAddress;

class UserInfoListener extends ThreadedCallback {

	final DiscussionPanel owner;
	
	UserInfoListener(DiscussionPanel owner) {
		this.owner = owner;
	}	
	
	@Override
	public void doSuccess(Object data) {
		// A result of any other type throws a ClassCastException here.
		showUserInfo((MailAddress)data);
	}

	@Override
	public void doProgress(float value) {
	}
	
	public void showUserInfo(MailAddress user) {
		//update link
		owner.userLink.setUser(user);
		//done
		owner.userLink.setVisibility(Visibility.VISIBLE);
	}
	
	@Override
	public void doError(TaskException e) {
		//the user link stays hidden
		Log2.error("Error loading user info (hiding user-link).", e);
	}

}
