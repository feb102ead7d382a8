/*
 * Sends a join request for the profiled clan when the join button is clicked, passing the
 * logged-in login and a null last argument. JoinTask reports back.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

class JoinAction2 extends ButtonAdapter2 {

    final UserProfilePanel panel;
     final Button2 joinButton;
        
    JoinAction2(UserProfilePanel panel, Button2 joinButton) {
         super();
        this.panel = panel;
        this.joinButton = joinButton;
    }
     
    /**
     * No confirmation dialog comes first: the click at once shows the "joining" progress text and
     * starts the request.
     */
    @Override
    public void onClick() {
        // mark as "working"
        final TextField progress = TextField.create(Messages.translate("joining[i18n]: joining") + "...");

        // join TEAM/CLAN
        panel.session.getConnection().getMemberService().requestJoin(new JoinTask(this, progress), panel.user, panel.session.getConnection().getMemberService().getLogin(), null);
    }

}
