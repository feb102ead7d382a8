/*
 * Downloads binding made by DownloadsFactory; each bind creates a new DownloadView for the given
 * resolver, passing null for the remaining three arguments.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DownloadsViewFactory extends DownloadsFactoryBase {
  
  final DownloadsFactory factory;
  
  DownloadsViewFactory(DownloadsFactory outerThis) {
    this.factory = outerThis;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return newScreen(resolver);
  }
  
  public DownloadsScreenBase newScreen(Resolver resolver) {
    return new DownloadView(resolver, null, null , null);
  }
  
}
