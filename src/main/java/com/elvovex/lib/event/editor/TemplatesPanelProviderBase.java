/*
 * Fixes the key of every templates panel provider to TemplatesPanelBase.FACTORY; getKey is final.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TemplatesPanelProviderBase implements Binding {
  
  @Override
  public final Key getKey() {
    return TemplatesPanelBase.FACTORY;
  }
  
}
