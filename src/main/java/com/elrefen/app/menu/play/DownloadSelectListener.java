/*
 * Item listener for the pack browser on ModdingDownloadScreen. When an item changes, it opens the
 * map editor with loading from the download screen, using the store of the chosen bundle key.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.b.f.g.ordering.ItemListener;

class DownloadSelectListener implements ItemListener {
  final ModdingDownloadScreen screen;

  DownloadSelectListener(ModdingDownloadScreen screen1) {
    this.screen = screen1;
  }

  @Override
  public void onItemChanged(BundleKey key) {
    com.elrefen.app.callback.MapEditor.openEditorWithLoading(this.screen, 
      key.getStore());
  }
}
