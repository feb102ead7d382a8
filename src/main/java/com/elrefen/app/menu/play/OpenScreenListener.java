/*
 * Settings-page action that opens SettingsScreen under the settings page's own route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class OpenScreenListener implements Action {
  final SettingsPage page;

  OpenScreenListener(SettingsPage page1) {
    this.page = page1;
  }

  @Override
  public void execute() {
    this.page.navigateTo(new SettingsScreen(this.page.getRoute()));
  }
}
