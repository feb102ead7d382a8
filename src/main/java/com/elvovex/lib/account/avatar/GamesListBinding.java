/*
 * Binding base that ties every games list binding to GamesListViewHost.KEY; getKey is final so
 * subclasses cannot change it.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GamesListBinding implements Binding {

  @Override
  public final Key getKey() {
    return GamesListViewHost.KEY;
  }

}
