/*
 * Tutorial step listener. When a step is selected, the handler's home screen navigates to a
 * RunnerScreen that runs a TutorialLoader for that step.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.TutorialLoader;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.tutorial.StepListener;

class MapDownloadCallback implements StepListener {
  final HomeScreenHandler handler;

  MapDownloadCallback(HomeScreenHandler handler1) {
    this.handler = handler1;
  }

  @Override
  public void onStepSelected(StepId step) {
    this.handler.home.navigateTo(new RunnerScreen(new TutorialLoader(step)));
  }
}
