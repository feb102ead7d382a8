/*
 * Callbacks for a friend panel: one fires when a group member is picked, the other when a topic is
 * picked.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;

public interface FriendPanelListener {
	
	public void onGroupSelected(Member member);
	
	public void onTopicSelected(AudienceId topic);
	
}
