/*
 * Opens the profile of a member clicked in the connection list. It reads the page's session and
 * displayed member at click time, so later setSession or setUser calls apply.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;

/**
 * Capture a user selection.
 * 
 */
class UserClickListener implements UserSelectionListener {

    final BlockedListPage page;
    
    UserClickListener(BlockedListPage page) {
        this.page = page;
    }
    
    @Override
    public void onSelected(Member selection) {
        ProfilePresenter.createAndShow(page.session, page.user, selection);
    }
}
