/*
 * Close callback for the research panel's information dialog; closing it triggers no refresh.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.action.DialogHost;

class NoOpCallback implements DialogHost {
  final ResearchPanel panel;

  NoOpCallback(ResearchPanel arg) {
    this.panel = arg;
  }

  @Override
  public void onClose() {
    // do nothing
  }
}
