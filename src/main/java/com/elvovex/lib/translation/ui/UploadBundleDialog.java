/*
 * Abstract upload view registered under a static key. Implementations receive the components and
 * the bundle through configure.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class UploadBundleDialog extends Painter {
  
  public static final Key type = new UploadBundleDialogType(); 

  /**
   * An alias that holds the same key object as type.
   */
  public static final Key factory = type;

  protected UploadBundleDialog(Resolver resolver) {
    super(resolver);
  }

  public abstract void configure(Components components, LocaleCache bundle);

}
