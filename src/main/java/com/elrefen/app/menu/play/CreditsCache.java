/*
 * Route whose createNode builds a new CreditsScreen under the parent route it is given.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;

public final class CreditsCache extends Route {
  public CreditsCache(Route parent) {
    super(parent);
  }

  @Override
  protected Node createNode(Route parent) {
    return new CreditsScreen(parent);
  }
}
