/*
 * Reacts to mandate changes in the profile's mandate list. A grant does nothing, while a revoke
 * closes this profile and opens a new one for that member, seen by the same viewer.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class RelationUpdateListener implements MandateListener {
    
    final UserProfilePanel panel;
    
    RelationUpdateListener(UserProfilePanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onGranted(Member user) {
        // do nothing
    }
    
    @Override
    public void onRevoked(Member user) {
        // close and show the profile of the user
        panel.headerView.close();
        ProfilePresenter.createAndShow(panel.session, panel.viewer, user);
    }

}
