/*
 * Receives the result of the block request. Both outcomes close the progress text. Success
 * re-enables add, disables block and posts a "User Blocked" notice; failure shows the error
 * dialog.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class BlockTask extends ThreadedListener {
    
    final BlockChoiceListener choiceListener;
    final TextField progress;
    
    BlockTask(BlockChoiceListener choiceListener, TextField progress) {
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
        // These states mirror those AddFriendTask sets: once the user is blocked, the block button
        // is locked and adding becomes available again, so the pair reflects the last completed
        // change.
        choiceListener.action.addButton.setState(ButtonState.ENABLED);
        choiceListener.action.removeButton.setState(ButtonState.DISABLED);
        choiceListener.action.panel.session.getDisplay().getNotifications().post(Messages.translate("UserBlocked[i18n]: User Blocked"));
    }
    
    @Override
    public void doError(TaskException error) {
        progress.close();
        Ui.showError(error);
    }
    
}
