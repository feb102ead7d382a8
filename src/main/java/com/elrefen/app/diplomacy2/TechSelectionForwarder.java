/*
 * Forwards an invention picked in the sidebar's level list to the research panel, which opens the
 * information dialog for that invention.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.ui.action.LevelItemListener;

/**
 * Selection listener for the tech detail panel.
 */
class TechSelectionForwarder implements LevelItemListener {
  final ResearchSidebar panel;
  final ResearchPanel callback;

  TechSelectionForwarder(ResearchSidebar caller, ResearchPanel arg) {
    this.panel = caller;
    callback = arg;
  }

  @Override
  public void onProductSelected(Invention technology) {
    callback.showAdvancementFor(technology);
  }
}
