/*
 * Root route with a null parent. Each createNode call builds a new HomeScreen, and through the
 * no-argument constructor that screen gets a null cache.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class HomeCache extends Route {
  public HomeCache() {
    super(null);
  }

  @Override
  protected Node createNode(Route parent) {
    return new HomeScreen();
  }
}
