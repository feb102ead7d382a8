/*
 * Action that opens a CreditsScreen under the guide screen's own route, so the guide screen
 * becomes its parent.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class CreditsListener implements Action {
  final GuideScreen guide;

  CreditsListener(GuideScreen guide1) {
    this.guide = guide1;
  }

  @Override
  public void execute() {
    this.guide.navigateTo(new CreditsScreen(this.guide.getRoute()));
  }
}
