/*
 * Relays a member chosen in a TopicPanel's group selection view to that panel's current
 * TopicViewListener as a group selection.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.SelectionCallback;

class ForwardingGroupListener implements SelectionCallback {
  
  final TopicPanel panel;
  
  ForwardingGroupListener(TopicPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onSelected(Member member) {
    // Reads panel.listener at click time with no null check, so the panel's listener must be set
    // before the selection view can fire.
    this.panel.listener.onGroupSelected(member);
  }
  
}
