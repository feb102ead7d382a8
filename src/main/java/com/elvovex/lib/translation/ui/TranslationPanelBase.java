/*
 * Abstract panel type: FACTORY resolves through PanelFactory to a TranslationPanel, and subclasses
 * take a selection callback and the domain cache to show.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.domain.cache.DomainCache;

public abstract class TranslationPanelBase extends ViewHost {

  public static final Key FACTORY = new PanelFactory(); 
  
  protected TranslationPanelBase(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void setCallback(TranslationCallback callback);

  public abstract void setItem(DomainCache detail);

}
