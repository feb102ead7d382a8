/*
 * Callback for the cached user lookup started by UserLink.createRow. On success it adds a UserLink
 * for the loaded address to the row and makes the row visible. On error it only logs, so the row,
 * which createRow made hidden, stays hidden.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.MailAddress;

final class UserLinkLoader extends ThreadedCallback {

	/**
	 * Passed to UserLink as its compact flag.
	 */
	final boolean clear;
	final WeightedLinearLayout link;		
	
	UserLinkLoader(boolean clear, WeightedLinearLayout link) {
		this.clear = clear;
		this.link = link;
	}

	@Override
	public void doSuccess(Object response) {
		onLoaded((MailAddress)response);		
	}
	
	@Override
	public void doProgress(float percent) {
		// ignore for now
	}
	
	public void onLoaded(MailAddress response) {
		UserLink userLink = new UserLink(clear);
		userLink.setUser(response);
		userLink.setListener(new UserLinkOpenListener(this));
		link.add(userLink);
		link.setVisibility(Visibility.VISIBLE);
	}
		
	@Override
	public void doError(TaskException e) {
		// simply hide user link...
		Log2.error("Error loading user info (hiding user-link).", e);
	}
}
