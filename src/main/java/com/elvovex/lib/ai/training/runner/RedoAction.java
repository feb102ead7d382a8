/*
 * Redo click opens a game dialog; when the dialog completes, RedoCallback calls the HUD owner's
 * onPlay.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tournament.ui.GameDialogLauncher;

class RedoAction extends ButtonAdapter2 {
  
  final GameHudPanel panel;
  
  
  RedoAction(GameHudPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick() {
    GameDialogLauncher.launch(new RedoCallback(this));
  }
  
}
