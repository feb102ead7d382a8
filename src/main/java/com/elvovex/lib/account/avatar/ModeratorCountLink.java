/*
 * Polled on each frame for the owning communication window's group, skipping null and peer groups:
 * it calls refreshIfStale(false) on the group's team roster and shows its last sync value.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.b.e.d.wall.WallSession;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.boot.capture.Timing;

class ModeratorCountLink extends TextLabel2 {

  final CommunicationPanel owner;

  ModeratorCountLink(CommunicationPanel owner, Hub hub) {
    super(hub);

    this.owner = owner;
  }

  @Override
  public void onFrame(Timing timing) {
    super.onFrame(timing);
    if (owner.group != null && owner.group.getType() != UserType.PEER) {
      // refresh
      WallSession wall = owner.getConfig().getConnection().getUserManager().getTeamRoster(owner.group);
      wall.refreshIfStale(false);
      
      // binding
      long lastSync = wall.getLastSync();
      // A zero value clears the label rather than showing 0.
      if (lastSync != 0) {
        this.setText(lastSync);
      } else {
        this.clear();
      }
    }
  }

}
