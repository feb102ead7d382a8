/*
 * Passes user ids on to the ChatBox's listener, dropping them while none is set.
 */
package com.elvovex.lib.chat.ui2;

class TextForwarder implements UserIdListener {
  
  final ChatBox target;

  TextForwarder(ChatBox target) {
    this.target = target;
  }

  @Override
  public void onUserId(String userId) {
    // The listener is read on each call, so a listener set later starts receiving ids right away.
    if (target.listener != null) {
      target.listener.onUserId(userId);
    }
  }
}
