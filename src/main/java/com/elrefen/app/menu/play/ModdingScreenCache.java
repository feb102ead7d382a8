package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

/**
 * Route for ModdingDownloadScreen; the no-argument form builds the same default chain as MenuCache.
 */
public final class ModdingScreenCache extends Route {
  public ModdingScreenCache() {
    this(new ModdingScreenDecorator(new HomeCache())); 
  }

  public ModdingScreenCache(Route parent) {
    super(parent);
  }

  /**
   * A new ModdingDownloadScreen is built per resolve, under the given parent.
   */
  @Override
  protected Node createNode(Route parent) {
    return new ModdingDownloadScreen(parent);
  }
}
