package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose binding supplies TemplateEditorProvider2 instances.
 */
final class TemplateEditorFactory2 extends Key {
  
  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public TemplateEditorProviderBase createProvider() {
    return new TemplateEditorProvider2(this);
  }
  
}
