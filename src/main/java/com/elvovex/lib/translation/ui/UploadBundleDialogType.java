/*
 * Key for the upload dialog. Its binding is an UploadBundleDialogFactory wrapped around this key.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class UploadBundleDialogType extends Key {

  UploadBundleDialogType() {
    super();
  }

  public Binding createBinding() {
    return createFactory();
  }

  public DialogFactoryBase createFactory() {
      return new UploadBundleDialogFactory(this);
  }

}
