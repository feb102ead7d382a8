/*
 * Receives the load for a single user whose row is still missing data. Success stores the pair
 * under the requested user and clears pending. Failure logs the error and clears pending, so the
 * next draw requests that user again.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;

class UserLoadCallback extends ThreadedCallback {

  final FriendListRefresher owner;
  final Member user;

  UserLoadCallback(final FriendListRefresher owner, final Member user) {
    this.owner = owner;
    this.user = user;
  }

  @Override
  public void doSuccess(Object result) {
    onLoaded((Pair)result);
  }
  
  @Override
  public void doProgress(float progress) {
    // ignore    
  }

  public void onLoaded(final Pair userData) {
    owner.owner.entries.put(user, userData);
    owner.owner.pending.remove(user);
  }

  @Override
  public void doError(final TaskException error) {
    Log2.error("Error loading user data.", error);
    owner.owner.pending.remove(user);
  }

}
