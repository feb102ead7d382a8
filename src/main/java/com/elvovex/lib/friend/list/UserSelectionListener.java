/*
 * Receives users selected in the friends list, as forwarded by ControllerListener.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;

public interface UserSelectionListener {

  public void onSelected(Member user);

}
