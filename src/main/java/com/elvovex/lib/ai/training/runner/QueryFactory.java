/*
 * Produces a ProductSelectionScreen from an Icon wrapping the account screen's store image and the
 * current settings, with the icon placed before the settings in the constructor call; this Icon is
 * the store editor type, not the avatar Icon used by BulkTransferFactory.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.store.product.editor.Icon;
import com.elvovex.lib.store.product.editor.ProductSelectionScreen;
import com.elvovex.lib.store.product.editor.PurchaseControllerProviderBase;

class QueryFactory extends PurchaseControllerProviderBase {
  final LoadingScreen owner;
  
  QueryFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ProductSelectionScreen(new Icon(AccountScreenHolder.getInstance().getStoreImage()), SettingsHolder.getCurrent());
  }
}
