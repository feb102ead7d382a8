/*
 * Route whose createNode builds a new GuideScreen under the parent route it is given.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class GuideCache extends Route {
  public GuideCache(Route parent) {
    super(parent);
  }

  @Override
  protected Node createNode(Route parent) {
    return new GuideScreen(parent);
  }
}
