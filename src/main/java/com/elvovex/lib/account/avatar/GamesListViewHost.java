/*
 * Abstract delegate behind GamesListView, found through the static KEY. GamesListView sets the
 * listener first and then the components.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.cache2.CacheView;

public abstract class GamesListViewHost extends ViewHost {

  //*** Constant ***//
  
  /** The static delegation key necessary. */
  public static final Key KEY = new GamesListKey();

  //*** Constructor ***//

  protected GamesListViewHost(Resolver resolver) {
  	super(resolver);
  }

  //*** Getters/Setters ***//

  public abstract void setListener(CacheListener listener);
  
  public abstract void setComponents(Components components, CacheView cache);

  /**
   * In GamesListViewImpl this reads the room controller built in setComponents, so call it only
   * after setComponents.
   */
  public abstract CacheView getCache();
  
}
