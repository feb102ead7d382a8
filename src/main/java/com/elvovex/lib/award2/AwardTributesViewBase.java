/*
 * Abstract tributes view driven by the controller and load callbacks. showLoading toggles the busy
 * state, and showAwards gets both lists, or null for both on error.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.suid.KeyedList;

public abstract class AwardTributesViewBase extends ViewHost {
  public static final Key FACTORY = new AwardsViewFactory();

  protected AwardTributesViewBase(Resolver resolver) {
    super(resolver);
  }

  public abstract void showAwards(KeyedList awards, KeyedList tributes);

  public abstract void showLoading(boolean loading);

}
