/*
 * Handles the answer to the notifications dialog, where each index matches the dialog's option
 * order.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class PromptListener implements Callback {

  final NotificationsPainter owner;

  PromptListener(NotificationsPainter owner) {
    this.owner = owner;
  }

  @Override
  public void onSelect(int index) {
    // Index 0 runs the save and send in an EnableTask scheduled with a delay of 500; the status
    // text is hidden and onDone is called once that task ends.
    if (index == 0) {
      // notify on: store the member in a delayed task while showing a status text
      TextField status = Ui.createTextWith(Messages.translate("enablingDOT[i18n]: enabling..."));
      Services.getScreen().schedule(new EnableTask(this, 500, status));
    } else if (index == 1) {
      owner.callback.onDone();
    } else {
      // Any index other than 0 and 1, such as the Ignore option at 2, also turns off auto-play on
      // the board before finishing.
      owner.board.setAutoPlay(false);
      owner.callback.onDone();
    }
  }

  @Override
  public void onCancel() {
    owner.callback.onDone();
  }

}
