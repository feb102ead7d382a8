/*
 * Binding that builds a TemplatesPanel when TemplatesPanelBase.FACTORY is resolved.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TemplatesPanelProvider extends TemplatesPanelProviderBase {
  final TemplatesPanelFactory factory;
  
  TemplatesPanelProvider(TemplatesPanelFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createPanel(resolver);
  }
  
  public TemplatesPanelBase createPanel(Resolver resolver) {
    // The resolver given to bind becomes the panel's resolver, which it uses to resolve its button
    // and editor.
    return new TemplatesPanel(resolver);
  }
  
}
