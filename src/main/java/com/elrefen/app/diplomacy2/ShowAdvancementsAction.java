/*
 * Handles the current-research view button by pointing the abort-research dialog at the selected
 * province and opening it over the screen through ResearchPanel.update.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ShowAdvancementsAction extends ButtonAdapter2 {
  final ResearchPanel panel;
  final MapView game;

  ShowAdvancementsAction(ResearchPanel arg, MapView view) {
    super();
    this.panel = arg;
    this.game = view;
  }

  @Override
  public void onClick() {
    // show advancement list for this province
    panel.advancementPanel.setProvince(game.getSelection());

    // show panel
    panel.update(panel.advancementPanel);
  }
}
