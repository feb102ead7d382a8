/*
 * Abstract remove-locale view, found through the static key. The launcher calls setBundle right
 * after resolving it, which fills the list.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class RemoveLocaleDialog extends Painter {
  
  public static final Key type = new RemoveLocaleDialogType(); 

  protected RemoveLocaleDialog(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void setBundle(LocaleCache bundle);

}
