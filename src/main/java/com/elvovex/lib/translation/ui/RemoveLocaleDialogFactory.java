/*
 * Binding for the remove-locale key. Each bind call builds a new RemoveLocaleDialogImpl on the
 * given resolver and returns it as the ScopedResolver.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RemoveLocaleDialogFactory extends RemoveLocaleFactoryBase {

  final RemoveLocaleDialogType type;
  
  RemoveLocaleDialogFactory(RemoveLocaleDialogType type) {
    this.type = type;
  }
  
  public ScopedResolver bind(Resolver resolver) {
    return createDialog(resolver);
  }
  
  public RemoveLocaleDialog createDialog(Resolver resolver) {
    return new RemoveLocaleDialogImpl(resolver);
  }
  
}
