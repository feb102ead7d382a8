/*
 * Route whose createNode builds BundleScreen nodes. With no argument, its parent chain is a
 * ModdingScreenDecorator over a new HomeCache.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class MenuCache extends Route {
  public MenuCache() { this(new ModdingScreenDecorator(new HomeCache())); }

  public MenuCache(Route parent) {
    super(parent);
  }

  @Override
  protected Node createNode(Route parent) {
    return new BundleScreen(parent);
  }
}
