/*
 * Binding reached through DialogFactoryBase's key. Each bind call builds a new
 * TranslationAdminPanel on the given resolver, so the panel serves as the upload dialog
 * implementation.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class UploadBundleDialogFactory extends DialogFactoryBase {

  final UploadBundleDialogType type;
  
  UploadBundleDialogFactory(UploadBundleDialogType type) {
    this.type = type;
  }
  
  public ScopedResolver bind(Resolver resolver) {
    return createDialog(resolver);
  }
  
  public UploadBundleDialog createDialog(Resolver resolver) {
    return new TranslationAdminPanel(resolver);
  }
  
}
