/*
 * Base binding for wall feeds whose key is always AbstractWallFeed.FACTORY; getKey is final.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class WallFeedProvider implements Binding {

  @Override
  public final Key getKey() {
    return AbstractWallFeed.FACTORY;
  }

}
