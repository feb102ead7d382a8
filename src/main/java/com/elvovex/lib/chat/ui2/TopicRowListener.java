/*
 * Events a single topic row sends to its list: selecting a group or topic, and a boolean action on
 * a topic.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.account.access.Member;

public interface TopicRowListener {
  
  public void onGroupSelected(Member member);
  
  public void onTopicSelected(AudienceId topic);
  
  /**
   * TopicRowCallbacks passes the boolean straight to the topic cache's setHidden.
   */
  public void onTopicAction(AudienceId topic, boolean visibility);

}
