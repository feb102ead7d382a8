/*
 * Handles the result of an email lookup during registration. A taken address re-enables the dialog
 * and login button and shows a translated message. A free address schedules the next step on the
 * screen.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class EmailAvailabilityCheck implements Callback {
  final RegisterAction parent;
  /**
   * Next step to run once the address is free; it is not run when the address is taken or the
   * lookup fails.
   */
  final Timed callback;

  EmailAvailabilityCheck(RegisterAction parent, Timed callback) {
    this.parent = parent;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object value) {
    // The result must be a Boolean; a null result throws when it is unboxed in onEmailChecked.
    onEmailChecked((Boolean) value);
  }

  @Override
  public void onProgress(float amount) {
    // n/a
  }

  public void onEmailChecked(Boolean taken) {
    if (taken) {
      // show message "email taken"
      this.parent.panel.dialog.setButtonState(ButtonState.ENABLED);
      this.parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
      Ui.showMessage(Messages.translate("EmailAlreadyTakenETC[i18n]: The email address is already taken."));
    } else {
      // check passed
      Services.getScreen().execute(this.callback);
    }
  }

  /**
   * Same recovery as for a taken address, but the error itself is logged and shown instead of the
   * message.
   */
  @Override
  public void onError(TaskException error) {
    // re-activate the login button
    this.parent.panel.dialog.setButtonState(ButtonState.ENABLED);
    this.parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);

    // show the error message
    Log2.debug("Error checking if email exists.", error);
    Ui.showError(error);
  }

}
