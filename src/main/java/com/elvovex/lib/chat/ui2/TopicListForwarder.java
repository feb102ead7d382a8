/*
 * Forwards row-list events from a FriendPanelBase model to the owning TopicListPanel's listener.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.account.access.Member;

class TopicListForwarder implements FriendPanelListener {
  
  final TopicListPanel owner;
  
  TopicListForwarder(TopicListPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onTopicSelected(AudienceId topic) {
    // Checked on every event: events that arrive before TopicListPanel.setListener are dropped,
    // not queued.
    if (this.owner.listener != null) {
      this.owner.listener.onTopicSelected(topic);
    }
  }

  @Override
  public void onGroupSelected(Member member) {
    if (this.owner.listener != null) {
      this.owner.listener.onGroupSelected(member);
    }
  }
}
