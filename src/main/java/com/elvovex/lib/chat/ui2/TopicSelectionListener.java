/*
 * Receives topic and group selections that TopicListPanel passes on from its model.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.account.access.Member;

/**
 * TopicListForwarder calls this, and only when a listener is set.
 */
public interface TopicSelectionListener {
  
  void onTopicSelected(AudienceId topic);
  
  void onGroupSelected(Member group);
  
}
