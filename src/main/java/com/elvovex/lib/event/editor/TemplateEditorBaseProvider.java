/*
 * Binding that builds a TemplateEditor when TemplateEditorBase.FACTORY is resolved.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TemplateEditorBaseProvider extends TemplateEditorProviderBase {
  final TemplateEditorBaseFactory factory;
  
  TemplateEditorBaseProvider(TemplateEditorBaseFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    return createEditor(resolver);
  }
  
  public TemplateEditorBase createEditor(Resolver resolver) {
    // The no-argument constructor resolves with Registry.DEFAULT, not with the resolver passed to
    // bind.
    return new TemplateEditor();
  }
  
}
