/*
 * Asks the viewer to confirm adding the profiled user, through a question dialog whose answer goes
 * to AddFriendChoiceListener. The friend and block buttons are kept here so the task that runs
 * after a confirmed choice can switch their states.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.admin.access.AdminAccess;

class AddFriendAction extends ButtonAdapter2 {
    
    final UserProfilePanel panel;
    final Button2 friendButton;
    final Button2 suspectButton;
    
    AddFriendAction(UserProfilePanel panel, Button2 friendButton, Button2 suspectButton) {
        super();
        this.panel = panel;
        this.friendButton = friendButton;
        this.suspectButton = suspectButton;
    }
    
    /**
     * When panel.viewer equals AdminAccess.crewEnd, the title, text and first button use the
     * suspect wording instead of the friend wording. The action is the same either way: the first
     * button is choice index 0, which starts the update, and Cancel is index 1.
     */
    @Override
    public void onClick() {
        // add friend???
        Ui.showDialog(MessageType.QUESTION,
            Messages.translate(AdminAccess.crewEnd.equals(panel.viewer) ? "AddAsSuspect[i18n]: Add as Suspect" : "AddAsFriendQUE[i18n]: Add as Friend?"),
            Messages.translate(AdminAccess.crewEnd.equals(panel.viewer) ? "AddAsSuspectETC[i18n]: Do you want to add the user as a suspect?" : "AddAsFriendETC[i18n]: Do you want to add the user as a friend?"),
            new AddFriendChoiceListener(this),
            new CharSequence[] {
                Messages.translate(AdminAccess.crewEnd.equals(panel.viewer) ? "Suspect[i18n]: Suspect" : "Friend[i18n]: Friend"),
                Messages.translate("Cancel[i18n]: Cancel") });
    }
    
}
