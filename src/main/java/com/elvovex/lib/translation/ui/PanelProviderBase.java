package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Fixes every provider's key to TranslationPanelBase.FACTORY so all subclasses bind under the same
 * key.
 */
public abstract class PanelProviderBase implements Binding {
  
  @Override
  public final Key getKey() {
    return TranslationPanelBase.FACTORY;
  }
  
}
