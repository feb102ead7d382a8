/*
 * Final step after a login that also sets an email. Success and failure both close the dialog, so
 * a failed email update leaves only a log entry.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class EmailRegisterStep extends ThreadedListener {
  final LoginStep owner;

  EmailRegisterStep(LoginStep owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void doProgress(float amount) {
    // n/a
  }

  @Override
  public void doDone() {
    // just accept
    owner.owner.owner.parent.panel.dialog.close();
  }

  @Override
  public void doError(TaskException error) {
    // error registering email address
    Log2.error("Error registering email address.", error);

    owner.owner.owner.parent.panel.dialog.close();
  }

}
