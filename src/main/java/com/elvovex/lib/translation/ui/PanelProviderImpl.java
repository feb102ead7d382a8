/*
 * Binding reached through PanelFactory for TranslationPanelBase.FACTORY; each bind builds a new
 * TranslationPanel.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates the panel for TranslationPanelBase.FACTORY.
 */
class PanelProviderImpl extends PanelProviderBase {
  
  final PanelFactory owner;

  PanelProviderImpl(PanelFactory owner) {
    this.owner = owner;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    // bind returns whatever createPanel builds, so overriding createPanel changes what gets bound.
    return createPanel(resolver);
  }
  
  public TranslationPanelBase createPanel(Resolver resolver) {
    return new TranslationPanel();    
  }
  
}
