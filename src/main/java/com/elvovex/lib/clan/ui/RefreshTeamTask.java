/*
 * Button handler that opens the group dialog for the address in the request pair's first element,
 * using the owner panel's session and viewer, and fails on a non-MailAddress.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RefreshTeamTask extends ButtonAdapter2 {
  
  final UserProfilePanel owner;
  final Pair request;
  
  RefreshTeamTask(final UserProfilePanel owner, final Pair request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public void onClick() {
    GroupDialogController.show(owner.session, owner.viewer, (MailAddress)this.request.getFirst());
  }
}
