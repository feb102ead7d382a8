/*
 * Binding that answers bind with a fresh OffsetDialog for the given context; createDialog is the
 * single point that chooses the dialog class.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class OffsetPainterBinding extends OffsetBinding {
  
  final OffsetKey key;
  
  OffsetPainterBinding(OffsetKey key) {
    this.key = key;
  }

  @Override
  public ScopedResolver bind(Resolver context) {
    return createDialog(context);
  }
  
  public OffsetDialogBase createDialog(Resolver context) {
    return new OffsetDialog(context);
  }

}
