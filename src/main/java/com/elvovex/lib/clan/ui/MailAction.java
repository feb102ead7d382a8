/*
 * Leaves the profile for mailing: it closes the window, notifies the panel's ready listener, then
 * asks ClanPanelHolder to show loading for the viewer and the profiled user.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.account.avatar.ClanPanelHolder;

class MailAction extends ButtonAdapter2 {
    
    final UserProfilePanel panel;
    
    MailAction(UserProfilePanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void onClick() {
        // close ourselves and launch mailing task
        panel.headerView.close();
        // Requires setReadyListener to have been called on the panel.
        panel.listener.onReady();
        ClanPanelHolder.showLoading(panel.viewer, panel.user);
    }
    
}
