package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Base for view hosts that display content at a given index.
 */
public abstract class IndexedHost extends ViewHost {
  
  /**
   * Shared key for indexed hosts.
   */
  public static final Key KEY = new IndexedKey();

  protected IndexedHost(Resolver context) {
    super(context);
  }

  public abstract void setIndex(int index);

}
