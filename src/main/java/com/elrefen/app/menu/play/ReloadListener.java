/*
 * Bundle screen callback that opens the map editor from that screen. Unlike
 * DownloadSelectListener, it passes no store.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.b.f.g.ordering.ActionCallback;

class ReloadListener implements ActionCallback {
  final BundleScreen screen;

  ReloadListener(BundleScreen screen1) {
    this.screen = screen1;
  }

  @Override
  public void execute() {
    com.elrefen.app.callback.MapEditor.openEditor(this.screen);
  }
}
