/*
 * When the research selection dialog is cancelled, refreshes the parent view first and then the
 * research panel.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.action.ResearchListener;

class ResearchCancelCallback implements ResearchListener {
  final ResearchPanel panel;
  final Refreshable refreshHandler;

  ResearchCancelCallback(ResearchPanel arg, Refreshable refresh) {
    this.panel = arg;
    this.refreshHandler = refresh;
  }

  @Override
  public void onCancel() {
    refreshHandler.onChanged();
    panel.refresh();
  }
}
