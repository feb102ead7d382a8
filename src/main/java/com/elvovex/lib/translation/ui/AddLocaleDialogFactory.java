/*
 * Binding for the add-locale key. Each bind call builds a new AddLocaleDialogImpl on the given
 * resolver and returns it as the ScopedResolver.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AddLocaleDialogFactory extends AddLocaleFactoryBase {

  final AddLocaleDialogType type;
  
  AddLocaleDialogFactory(AddLocaleDialogType type) {
    this.type = type;
  }
  
  public ScopedResolver bind(Resolver resolver) {
    return createDialog(resolver);
  }
  
  public AddLocaleDialog createDialog(Resolver resolver) {
    return new AddLocaleDialogImpl(resolver);
  }
  
}
