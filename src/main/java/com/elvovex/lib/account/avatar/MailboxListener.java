/*
 * Passes a user id chosen in the mailbox page on to the window's name listener, refreshing the
 * window's title first.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.chat.ui2.UserIdCallback;

class MailboxListener implements UserIdCallback {

  final CommunicationPanel owner;

  final UserNameListener handler;

  MailboxListener(CommunicationPanel owner, UserNameListener handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public void onUserId(String userId) {
    owner.titleLabel.refresh();
    handler.onNameSelected(userId);
  }
  
}
