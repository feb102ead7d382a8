/*
 * Shows a count for the owning communication window's group on each frame: the node count of the
 * group's team cache, read after a refreshIfStale(false) call, with zero clearing the label
 * instead of showing 0.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.b.d.g.callback.GroupCache;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.boot.capture.Timing;

class AdminCountLink extends TextLabel2 {

  final CommunicationPanel owner;

  AdminCountLink(CommunicationPanel owner, Hub hub) {
    super(hub);

    this.owner = owner;
  }

  @Override
  public void onFrame(Timing timing) {
    super.onFrame(timing);
    // Skipped while no group is set or the group is a peer, so the label keeps whatever it showed
    // last.
    if (owner.group != null && owner.group.getType() != UserType.PEER) {
      // refresh
      GroupCache cache = owner.getConfig().getConnection().getUserManager().getTeamManager(owner.group);
      cache.refreshIfStale(false);
      
      // binding
      long size = cache.getNodeCount();
      if (size != 0) {
        this.setText(size);
      } else {
        this.clear();
      }
    }
  }

}
