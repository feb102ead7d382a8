/*
 * Purchase callback from the home screen's map download panel. On completion, it opens
 * ModdingScreen under a new HomeCache.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.store.product.editor.PurchaseCallback;

class MapDownloadsListener implements PurchaseCallback {
  final HomeScreen home;

  MapDownloadsListener(HomeScreen home1) {
    this.home = home1;
  }

  @Override
  public void onCompleted() {
    this.home.navigateTo(new ModdingScreen(new HomeCache()));
  }
}
