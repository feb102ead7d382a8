/*
 * Fixes the key of every template editor provider to TemplateEditorBase.FACTORY; getKey cannot be
 * overridden.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TemplateEditorProviderBase implements Binding {
  
  @Override
  public final Key getKey() {
    return TemplateEditorBase.FACTORY;
  }
  
}
