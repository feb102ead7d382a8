/*
 * Key for the remove-locale dialog. Its binding is a RemoveLocaleDialogFactory wrapped around this
 * key.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RemoveLocaleDialogType extends Key {

  RemoveLocaleDialogType() {
    super();
  }

  public Binding createBinding() {
    return createFactory();
  }

  public RemoveLocaleFactoryBase createFactory() {
      return new RemoveLocaleDialogFactory(this);
  }

}
