/*
 * Reacts to picks in the selector panel's friend list. Picking a topic marks it in the list, loads
 * its history into the chat box, shows the chat box and hides the select prompt; picking a group
 * opens that member's profile with the panel's account and user.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;
import com.elvovex.lib.b.e.topic.AudienceId;

class FriendSelectorListener implements TopicSelectionListener {

	final FriendSelectorPanel panel;
	
	FriendSelectorListener(FriendSelectorPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onTopicSelected(AudienceId audience) {
		panel.friendList.setTopic(audience);
		panel.userInput.setHistory(audience);
		panel.userInput.setVisibility(Visibility.VISIBLE);
		panel.selectLabel.setVisibility(Visibility.INVISIBLE_GONE);
	}

	@Override
	public void onGroupSelected(Member group) {
		ProfilePresenter.createAndShow(panel.account, panel.user, group);
	}
	
}
