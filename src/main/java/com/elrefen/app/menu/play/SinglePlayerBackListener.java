/*
 * Back listener for the home screen's room view. It opens SinglePlayerMenu under a new HomeCache,
 * the same target as the Single Player menu item.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.game.room.list.BackListener;

class SinglePlayerBackListener implements BackListener {
  final HomeScreen home;

  SinglePlayerBackListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void onBack() {
    this.home.navigateTo(new SinglePlayerMenu(new HomeCache()));
  }
}
