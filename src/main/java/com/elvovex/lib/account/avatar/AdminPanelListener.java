/*
 * Refreshes the communication window's title label whenever the clan admin page it is registered
 * on reports an update.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.clan.ui.Updatable;

class AdminPanelListener implements Updatable {

  final CommunicationPanel owner;

  AdminPanelListener(CommunicationPanel owner) {
    this.owner = owner;
  }

  @Override
  public void update() {
    owner.titleLabel.refresh();
  }
  
}
