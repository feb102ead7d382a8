/*
 * Runs after the automatic login that follows registration. It stores the credentials and accepts
 * the host. When an email was entered, it writes the email to the account and leaves closing the
 * dialog to EmailRegisterStep.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pairs.ContactEntry;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class LoginStep extends ThreadedListener {
  final RegisterStep owner;

  LoginStep(RegisterStep owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void doProgress(float amount) {
    // n/a
  }

  @Override
  public void doDone() {
    // perform action listener
    owner.owner.parent.panel.listener.setCredentials(owner.owner.username, owner.owner.password);

    // The host is accepted before any email update, so a later email failure does not undo the
    // login.
    owner.owner.parent.panel.host.accept();

    // An empty email skips the account update and closes the dialog at once; the address is
    // compared as entered, with no trimming.
    if ("".equals(owner.owner.email)) {
      // accept
      owner.owner.parent.panel.dialog.close();
    } else {
      // first set up the proper email for the account
      try {
        // A TaskException from reading the details or starting the update is logged, and the
        // dialog closes without the email set.
        AccountDetails details = owner.owner.parent.panel.session.getAccountDetails();

        details.getContact().setEmail(ContactEntry.create(owner.owner.email));

        // update info
        owner.owner.parent.panel.session.updateAccountDetails(new EmailRegisterStep(this), details);

      } catch (TaskException error) {
        // error parsing...
        Log2.error("Error parsing setting data.", error);

        owner.owner.parent.panel.dialog.close();
      }
    }
  }

  @Override
  public void doError(TaskException error) {
    // re-activate the login button
    owner.owner.parent.panel.dialog.setButtonState(ButtonState.ENABLED);
    owner.owner.parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);

    // show the error message
    Log2.debug("Error logging in.", error);
    Ui.showError(error);
  }

}
