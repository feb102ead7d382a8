/*
 * Passes topic selection, topic action and group selection events from the topic panel to
 * MainPanel's listener, and ignores each one while that listener is null. The listener is read
 * when each event arrives, so setting it later still takes effect.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;

class MainPanelEvents implements TopicViewListener {
	
	final MainPanel panel;
	
	MainPanelEvents(MainPanel p) {
		this.panel = p;
	}
	
	@Override
	public void onTopicSelected(AudienceId tid) {
		if (panel.listener != null) {
			panel.listener.onTopicSelected(tid);
		}
	}
	@Override
	public void onTopicAction(AudienceId tid, boolean active) {
		if (panel.listener != null) {
			panel.listener.onTopicAction(tid, active);
		}
	}
	@Override
	public void onGroupSelected(Member selected) {
		if (panel.listener != null) {
			panel.listener.onGroupSelected(selected);
		}
	}
}
