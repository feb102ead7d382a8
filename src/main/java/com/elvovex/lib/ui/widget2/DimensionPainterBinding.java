/*
 * Binding that answers bind with a fresh DimensionDialog for the given context. createDialog is
 * the one place that picks the concrete dialog class, so a subclass overriding it changes what
 * each bind builds.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DimensionPainterBinding extends DimensionBinding {
  
  final DimensionKey key;
  
  DimensionPainterBinding(DimensionKey key) {
    this.key = key;
  }

  @Override
  public ScopedResolver bind(Resolver context) {
    return createDialog(context);
  }
  
  public DimensionDialogBase createDialog(Resolver context) {
    return new DimensionDialog(context);
  }

}
