/*
 * Route whose createNode builds a new RevisionsScreen under the parent route it is given.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class RevisionsCache extends Route {
  public RevisionsCache(Route parent) {
    super(parent);
  }

  @Override
  protected Node createNode(Route parent) {
    return new RevisionsScreen(parent);
  }
}
