/*
 * Column layout used as the home screen's root. Whenever it becomes active and the GameSettings
 * report the tutorial as unseen, it shows the tutorial screen, and the step chosen there is routed
 * through MapDownloadCallback. The cast to GameSettings throws if loadResources returns another
 * type.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.tutorial.TutorialScreen;
import com.elvovex.lib.common.ui.ColumnLayout;

class HomeScreenHandler extends ColumnLayout {
  final HomeScreen home;

  HomeScreenHandler(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void setActive(boolean active)
  {
    super.setActive(active);
    // offer the tutorial until it has been seen
    if ((active) && (!((GameSettings)GameApp.releaseAudio().loadResources()).isTutorialSeen()))
      TutorialScreen.show(
        new MapDownloadCallback(this), 
        GameApp.releaseAudio());
  }
}
