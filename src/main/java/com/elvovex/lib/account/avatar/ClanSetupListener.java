/*
 * When clan setup finishes, refreshes the setup window's title and opens the communication window
 * for the first entry of the user manager's clan list, with no mailbox entry.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.clan.ui.DoneListener;

class ClanSetupListener implements DoneListener {

  final ClanSetupPanel owner;

  ClanSetupListener(ClanSetupPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onDone() {
    owner.titleLabel.refresh();
    ClanPanelHolder.show(owner.getConfig().getConnection().getUserManager().getClan().getFirst());
  }
  
}
