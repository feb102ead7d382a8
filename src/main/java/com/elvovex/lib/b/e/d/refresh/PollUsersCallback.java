package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.auth.key.Permissions;

/**
 * Second stage of a poll: stores fetched user info, then applies the held messages from the parent
 * poll.
 */
class PollUsersCallback extends ThreadedCallback {

  final PollCallback parent;;
  final KeyedList messages;

  PollUsersCallback(PollCallback parent, final KeyedList messages) {
    this.parent = parent;
    this.messages = messages;
  }
  
  @Override
  public void doSuccess(Object result) {
    onUsersPolled((Pair[])result);
  }
  
  @Override
  public void doProgress(float progress) {
  }
  
  public void onUsersPolled(Pair[] userInfo) {
    // Users are added only while the parent's page is still the current wall, so a stale reply
    // cannot fill the newer wall's user map.
    synchronized (parent.wall.lock) {
      // set user info if we are still on the current wall!
      if (parent.wall.wall == parent.page) {
        // set user info (so seenIds is updated)
        for (int i = 0; i < userInfo.length; i++) {
          // Each pair must hold a MailAddress first and Permissions second, or the casts fail.
          parent.wall.getView().addUser((MailAddress)userInfo[i].getFirst(), (Permissions)userInfo[i].getSecond());
        }
      }
    }
    // and display news
    parent.wall.applyPage(parent.page, messages, parent.initial);
  }

  @Override
  public void doError(TaskException e) {
    // A user lookup failure drops the whole page, not just the user names.
    Log2.debug("Error polling for latest wall messages users.", e);
    
    // release loading lock, we will not continue!
    parent.wall.loading = false;
  }
  
}
