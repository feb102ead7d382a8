/*
 * Abstract view host for the wall feed; implementations receive the page value and the child
 * element to wrap.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

public abstract class AbstractWallFeed extends ViewHost {
  
  public static final Key FACTORY = new WallFeedFactory();
  
  protected AbstractWallFeed(Resolver resolver) {
    super(resolver);
  }

  public abstract void setPage(long page);

  public abstract void setView(Element view);
}
