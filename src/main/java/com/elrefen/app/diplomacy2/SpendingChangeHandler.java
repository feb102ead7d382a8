/*
 * Applies a spending slider change: passes the new percentage to the game controller, commits it,
 * then refreshes the parent view and the research panel, in that order.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.text.editor.field.DropDownListener;

class SpendingChangeHandler implements DropDownListener {
  final ResearchPanel panel;
  final MapView game;
  final Refreshable refreshHandler;

  SpendingChangeHandler(ResearchPanel arg, MapView view, Refreshable refresh) {
    this.panel = arg;
    this.game = view;
    this.refreshHandler = refresh;
  }

  @Override
  public void onChanged() {
    // The slider is built with a range of 0 to 100, so this is a whole percentage.
    int percent = panel.spendingSlider.getValue();

    // set research spending
    ((GameController)game.getController()).setResearchSpending(percent);

    // game is changed
    ((GameController)game.getController()).commit();

    // refresh parent
    refreshHandler.onChanged();

    // refresh this
    panel.refresh();
  }
}
