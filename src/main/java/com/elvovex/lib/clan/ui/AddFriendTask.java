/*
 * Receives the result of the bond update started by AddFriendChoiceListener. Both outcomes close
 * the progress text first. On success it switches the profile's add and block buttons and posts a
 * notice; on failure it shows the error dialog.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class AddFriendTask extends ThreadedListener {
    
    final AddFriendChoiceListener choiceListener;
    final TextField progress;
    
    AddFriendTask(AddFriendChoiceListener choiceListener, TextField progress) {
        super();
        this.choiceListener = choiceListener;
        this.progress = progress;
    }
    
    @Override
    public void doProgress(float bytesReceived) {
        // do nothing
    }
    
    @Override
    public void doDone() {
        progress.close();
        // The states here are the reverse of those BlockTask sets: after an add, adding is locked
        // and blocking becomes available, so the viewer can still switch to blocking.
        choiceListener.action.friendButton.setState(ButtonState.DISABLED); // once added (or suspected) lock button!!
        choiceListener.action.suspectButton.setState(ButtonState.ENABLED);
        choiceListener.action.panel.session.getDisplay().getNotifications().post(Messages.translate("UserAdded[i18n]: User Added"));
    }
    
    @Override
    public void doError(TaskException error) {
        progress.close();
        Ui.showError(error);
    }
    
}
