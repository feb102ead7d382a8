package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.ui.profile.SelectionListener;

/**
 * Selection listener for the research panel.
 * Redirect from the selection icon ...
 */
class ResearchChangeListener implements SelectionListener {
  /**
   * Lets a click on the progress icon open the same detail dialog a sidebar pick does.
   */
  final ResearchPanel panel;

  ResearchChangeListener(ResearchPanel arg) {
    this.panel = arg;
  }

  @Override
  public void onSelect(Invention research) {
    panel.showAdvancementFor(research);
  }
}
