/*
 * Action that opens a RevisionsScreen under the guide screen's own route, so the guide screen
 * becomes its parent.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class RevisionsListener implements Action {
  final GuideScreen guide;

  RevisionsListener(GuideScreen guide1) {
    this.guide = guide1;
  }

  @Override
  public void execute() {
    this.guide.navigateTo(new RevisionsScreen(this.guide.getRoute()));
  }
}
