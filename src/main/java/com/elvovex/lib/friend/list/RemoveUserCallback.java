/*
 * Completion handler for a friend removal started by FriendActions. It owns the progress indicator
 * and closes it on both success and error. On success it posts a translated notice through the
 * friend list's context; errors go to Ui.showError.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class RemoveUserCallback extends ThreadedListener {

  final FriendActions owner;
  final TextField indicator;

  RemoveUserCallback(final FriendActions owner, final TextField indicator) {
    this.owner = owner;
    this.indicator = indicator;
  }

  /**
   * Progress updates are ignored, so the indicator text stays as it was created.
   */
  @Override
  public void doProgress(final float progress) {
    // ignore
  }

  @Override
  public void doDone() {  
    // close indicator
    indicator.close();
    
    // show success
    owner.owner.owner.context.getUndoManager().getMessages().showMessage(Messages.translate("UserRemoved[i18n]: User Removed"));
  }
  
  @Override
  public void doError(final TaskException error) {
    // close indicator
    indicator.close();
    
    // show error
    Ui.showError(error);
  }
    
};
