/*
 * Shows, on each frame, a number from the topic cache of the communication window's group, read
 * after a refresh(false) call. Unlike the other two counters it runs for peer groups too; only a
 * null group skips it.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.mail.TopicCache;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.boot.capture.Timing;

/**
 * Polled each frame: the crew, and groups that the user administers, show active entries; others
 * show the total size.
 */
class SuspectCountLink extends TextLabel2 {

  final CommunicationPanel owner;

  SuspectCountLink(CommunicationPanel owner, Hub hub) {
    super(hub);

    this.owner = owner;
  }

  @Override
  public void onFrame(Timing timing) {
    super.onFrame(timing);
    if (owner.group != null) {
      // refresh
      TopicCache mailbox = owner.getConfig().getConnection().getTopics().getTopic(owner.group);
      mailbox.refresh(false);
      
      // binding
      long size;      
      if (AdminAccess.crewEnd.equals(owner.group)) {
        size = mailbox.countActive();
      } else if (mailbox.getContext().getTarget().getMembership(owner.group) != null && Role.ADMIN.covers(mailbox.getContext().getTarget().getMembership(owner.group).getSettings())) {
        size = mailbox.countActive();          
      } else {
        size = mailbox.totalSize();
      }
      
      // Zero clears the label instead of showing 0.
      if (size != 0) {
        this.setText(size);
      } else {
        this.clear();
      }
    }
  }

}
