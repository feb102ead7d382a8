/*
 * Key for TemplatesPanelBase; each createBinding call returns a new TemplatesPanelProvider
 * pointing back at this key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TemplatesPanelFactory extends Key {
  
  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public TemplatesPanelProviderBase createProvider() {
    return new TemplatesPanelProvider(this);
  }
  
}
