/*
 * Binds to a new IconHost that shows a KeyIcon made from the key image of the AccountScreenHolder
 * singleton, which is looked up again on every bind call.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.ui.widget2.IconHost;
import com.elvovex.lib.ui.widget2.IndexedBinding;
import com.elvovex.lib.icon.KeyIcon;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class HttpClientFactory extends IndexedBinding {
  final LoadingScreen owner;
  
  HttpClientFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new IconHost(new KeyIcon(AccountScreenHolder.getInstance().getKeyImage()));
  }
}
