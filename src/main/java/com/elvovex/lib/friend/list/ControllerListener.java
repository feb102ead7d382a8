/*
 * Passes the model's change events on to the controller's selection listener. It reads that
 * listener at call time, so a listener set later still applies, and a null listener drops the
 * event.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;

class ControllerListener implements UserChangeListener {

  final FriendsController owner;

  ControllerListener(final FriendsController owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged(final Member user) {
    if (owner.listener != null) {
      owner.listener.onSelected(user);
    }
  }

}
