/*
 * Handles the Select button: records the research tutorial, points the selection dialog at the
 * selected province and the panel's income model, then opens it over the screen.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class SelectResearchAction extends ButtonAdapter2 {
  final ResearchPanel panel;
  final MapView game;

  SelectResearchAction(ResearchPanel arg, MapView view) {
    super();
    this.panel = arg;
    this.game = view;
  }

  /**
   * The target is set before the dialog opens, so it shows the current selection.
   */
  @Override
  public void onClick() {
    // register tutorial
    Tutorials.register(ActionIcon.RESEARCH_TUTORIAL);

    // select research panel
    panel.researchSelectPanel.setTarget(game.getSelection(), panel.researchModel);

    // update panel
    panel.update(panel.researchSelectPanel);
  }
}
