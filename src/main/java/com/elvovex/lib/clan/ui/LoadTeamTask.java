/*
 * Button handler that starts TeamLoadingScreen.loadTeam for the address in the request pair's
 * first element and sends group events back through LoadTeamCallback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class LoadTeamTask extends ButtonAdapter2 {
  
  final UserProfilePanel owner;
  final Pair request;
  final MailBox team;
  
  LoadTeamTask(final UserProfilePanel owner, final Pair request, final MailBox team) {
    this.owner = owner;
    this.request = request;
    this.team = team;
  }
  
  @Override
  public void onClick() {
    // The cast throws ClassCastException if the pair's first element is not a MailAddress.
    TeamLoadingScreen.loadTeam(new LoadTeamCallback(this), owner.session, owner.viewer, (MailAddress)request.getFirst(), team);
  }
     
}
