/*
 * Abstract downloads screen whose static FACTORY key, a DownloadsFactory, leads to
 * DownloadsViewFactory; concrete screens such as DownloadView implement setDownloading.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

public abstract class DownloadsScreenBase extends AppScreen {
  
  // the key to get the delegate's injected
  public static final Key FACTORY = new DownloadsFactory();
  
  protected DownloadsScreenBase(Resolver resolver, Components services, AccountContext context) {
    super(resolver, services, context);
  }
  
  public abstract void setDownloading(boolean downloading);
}
