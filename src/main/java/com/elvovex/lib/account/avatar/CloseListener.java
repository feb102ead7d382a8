/*
 * Selection listener that forwards every update to the owning panel's host as cancel.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.select.SingleSelectListener;

class CloseListener implements SingleSelectListener {
  final LoginPanel owner;

  CloseListener(LoginPanel owner) {
    this.owner = owner;
  }

  @Override
  public void update() {
    owner.host.cancel();
  }

}
