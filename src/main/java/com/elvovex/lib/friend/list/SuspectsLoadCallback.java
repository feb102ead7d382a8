/*
 * Receives the batch load of user data that FriendListRefresher starts once per viewed user. On
 * success each returned pair is stored in entries under its address's account and removed from
 * pending. The user captured at request time is then marked TRUE in loaded.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

class SuspectsLoadCallback extends ThreadedCallback {

  final FriendListRefresher owner;
  final Member user;
  final Member users[];

  SuspectsLoadCallback(final FriendListRefresher owner, final Member user, final Member users[]) {
    this.owner = owner;
    this.user = user;
    this.users = users;
  }

  @Override
  public void doSuccess(Object result) {
    onLoaded((Pair[])result);
  }
  
  @Override
  public void doProgress(float progress) {
    // ignore    
  }

  public void onLoaded(final Pair[] userData) {
    for (int i = 0; i < userData.length; i++) {
      owner.owner.entries.put(((MailAddress)userData[i].getFirst()).getAccount(), userData[i]);
      owner.owner.pending.remove(((MailAddress)userData[i].getFirst()).getAccount());
    }

    // remember that we've loaded this user!
    owner.owner.loaded.put(user, Boolean.TRUE);
  }

  @Override
  public void doError(final TaskException error) {
    // On failure every requested user leaves pending, so the next draw requests each unloaded row
    // on its own.
    Log2.error("Error loading user-list data.", error);
    
    // remove all pending
    for (int i = 0; i < users.length; i++) {
      owner.owner.pending.remove(users[i]);
    }
  }
}
