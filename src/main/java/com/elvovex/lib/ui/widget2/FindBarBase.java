/*
 * Abstract search bar host. Its factory key resolves through FindBarFactory and FindBarProvider to
 * a FindBar, and FindField works with it only through these two methods.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class FindBarBase extends ViewHost {

  /** The key for creating components. */
  public static final Key factory = new FindBarFactory();
  
  protected FindBarBase(Resolver resolver) {
    super(resolver);
  }

  public abstract void setListener(TextChangeListener listener);
  
  public abstract void setText(CharSequence text);
  
}
