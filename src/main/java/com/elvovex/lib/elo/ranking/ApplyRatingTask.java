/*
 * Receives the result of an adjust request started by ApplyRatingAction. On success it hides the
 * progress text, notifies the panel's done listener, shows a confirmation and disables the apply
 * button. On error it hides the progress text and shows the error.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class ApplyRatingTask extends ThreadedListener {

  final ApplyRatingAction action;
  final TextField progress;

  ApplyRatingTask(ApplyRatingAction action, TextField progress) {
    this.action = action;
    this.progress = progress;
  }
  
  @Override
  public void doProgress(float f) {
    // no progress 
  }

  @Override
  public void doDone() {
    // done!
    progress.hide();
    // listener notification
    action.panel.doneListener.onAdjustDone();
    // actions
    action.panel.session.getUndoManager().getNotifier().show(Messages.translate("RatingAdjusted[i18n]: Rating Adjusted"));
    // Apply stays disabled until the min or max field gets new input.
    action.panel.applyButton.setState(ButtonState.DISABLED);
  }

  @Override
  public void doError(TaskException e) {
    // something went wrong!
    progress.hide();
    Ui.showError(e);
  }

}
