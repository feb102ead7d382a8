/*
 * Clicking a user in the team's request list closes this profile window and opens a fresh profile
 * for that user, keeping the same session and viewer.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class ShowProfileListener implements UserSelectionListener {
    
    final UserProfilePanel panel;
    
    ShowProfileListener(UserProfilePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onUserSelect(Member user) {
        // close and show the profile of the selected user
        panel.headerView.close();
        ProfilePresenter.createAndShow(panel.session, panel.viewer, user);
    }
    
}
