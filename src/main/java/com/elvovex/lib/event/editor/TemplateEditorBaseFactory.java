/*
 * Its binding is typed as TemplateEditorProviderBase, whose final getKey reports the shared
 * TemplateEditorBase.FACTORY key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose binding supplies TemplateEditorBaseProvider instances.
 */
final class TemplateEditorBaseFactory extends Key {
  
  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public TemplateEditorProviderBase createProvider() {
    return new TemplateEditorBaseProvider(this);
  }
  
}
