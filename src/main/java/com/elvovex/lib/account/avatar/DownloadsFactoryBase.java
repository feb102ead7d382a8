/*
 * Base binding for the downloads delegate; getKey is final, so every subclass reports
 * DownloadsScreenBase.FACTORY as its key.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class DownloadsFactoryBase implements Binding {
  
  public DownloadsFactoryBase() {
  }
  
  @Override
  public final Key getKey() {
    return DownloadsScreenBase.FACTORY;
  }
}
