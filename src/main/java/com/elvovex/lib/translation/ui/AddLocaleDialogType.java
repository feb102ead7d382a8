/*
 * Key for the add-locale dialog. Its binding is an AddLocaleDialogFactory wrapped around this key.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AddLocaleDialogType extends Key {

  AddLocaleDialogType() {
    super();
  }

  public Binding createBinding() {
    return createFactory();
  }

  public AddLocaleFactoryBase createFactory() {
      return new AddLocaleDialogFactory(this);
  }

}
