/*
 * Receives the member selected in a MemberListController's list.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface UserListListener {
    
    public void onSelectionChanged(Member userId);

}
