/*
 * Events from a TopicPanel: group or topic selection, and a request to change a topic's
 * subscription.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.account.access.Member;

public interface TopicViewListener {
  
  public void onGroupSelected(Member member);

  public void onTopicSelected(AudienceId topic);

  /**
   * SubscribeAction sends the inverse of the topic's current active flag.
   */
  public void onTopicAction(AudienceId topicId, boolean subscribe);

}
