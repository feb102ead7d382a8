/*
 * Callback through which the friends model reports a user from a row's update action.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;

public interface UserChangeListener {

  public void onChanged(final Member user);

}
