/*
 * Relays group-edit events to the owning screen's GroupPanelListener: a save becomes onRefresh and
 * a selection becomes onGroupChanged. The listener is read at each event, so events are dropped
 * while it is null.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class ScreenListener implements GroupEditListener {
  
  final TeamLoadingScreen screen;

  ScreenListener(final TeamLoadingScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onSaved() {
    if (this.screen.listener != null) {
      this.screen.listener.onRefresh();
    }
  }

  @Override
  public void onGroupSelected(final Member info) {
    if (this.screen.listener != null) {
      this.screen.listener.onGroupChanged(info);
    }
  }

}
