/*
 * Forwards post list events from a WallPanel: a selected member goes to the listener and then to
 * the panel's callback, and a deleted post goes to the callback's onWallView.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.service.news.key.SuidKey;

class WallPanelListener implements PostListCallback {
  
  final WallPanel owner;
  final MessageListener listener;
  
  WallPanelListener(WallPanel owner, MessageListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onItemSelected(Member member) {
    // notify model about the member (author or user)!
    listener.onMessage(member);
    
    // notify callback
    owner.callback.onMessage(member);
  }

  @Override
  public void onPostDeleted(SuidKey post) {
    // notify callback
    owner.callback.onWallView(post);
  }
  
  
}
