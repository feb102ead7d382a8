/*
 * Handles the abort-research dialog's callback by refreshing the parent view and then the research
 * panel, so both show the changed research.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.action.AbortListener;

class ResearchDoneCallback implements AbortListener {
  final ResearchPanel panel;
  final Refreshable refreshHandler;

  ResearchDoneCallback(ResearchPanel arg, Refreshable refresh) {
    this.panel = arg;
    this.refreshHandler = refresh;
  }

  @Override
  public void onAbort() {
    // refresh parent (for research changes)
    refreshHandler.onChanged();

    panel.refresh();  // update self
  }
}
