/*
 * Row-level listener installed on each row the TopicRowsUpdater creates. Topic and group
 * selections go to the list model's listener; a topic action writes the flag into the topic cache
 * of the model's current group.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.account.access.Member;

class TopicRowCallbacks implements TopicRowListener {
  
  final TopicRowsUpdater owner;
  
  TopicRowCallbacks(TopicRowsUpdater owner) {
    this.owner = owner;
  }

  @Override
  public void onTopicSelected(AudienceId topic) {
    // No null check: the model's listener must be set before rows can report selections.
    owner.owner.listener.onTopicSelected(topic);
  }
  
  @Override
  public void onTopicAction(AudienceId topic, boolean visibility) {
    // The cache is looked up for the group selected at the moment of the click, and the boolean is
    // passed unchanged to setHidden.
    owner.owner.context.getConnection().getTopicCaches().getCache(owner.owner.group).setHidden(topic, visibility);
  }

  @Override
  public void onGroupSelected(Member user) {
    owner.owner.listener.onGroupSelected(user);
  }
}
