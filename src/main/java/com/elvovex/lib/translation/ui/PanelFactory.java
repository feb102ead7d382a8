package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key that creates the provider binding for TranslationPanelBase.
 */
final class PanelFactory extends Key {

  @Override
  public Binding createBinding() {
    return createProvider();
  }
  
  public PanelProviderBase createProvider() {
    return new PanelProviderImpl(this);
  }
  
}
