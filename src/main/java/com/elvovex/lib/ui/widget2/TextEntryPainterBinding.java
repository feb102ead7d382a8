/*
 * Binding that answers bind with a fresh TextEntryDialog for the given context; createTextEntry is
 * the single point that picks the concrete class, and each bind builds a new one.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TextEntryPainterBinding extends TextEntryBinding {
  
  final TextEntryKey key;
  
  TextEntryPainterBinding(TextEntryKey key) {
    this.key = key;
  }

  @Override
  public ScopedResolver bind(Resolver context) {
    return createTextEntry(context);
  }
  
  public TextEntryBase createTextEntry(Resolver context) {
    return new TextEntryDialog(context);
  }

}
