package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.core.widget.KeyIconPanel;
import com.elvovex.lib.core.widget.KeyIconPanelProviderBase;
import com.elvovex.lib.icon.KeyIcon;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class HttpClientFactory extends KeyIconPanelProviderBase {
  final LoadingScreen owner;
  
  HttpClientFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver create(Resolver resolver) {
    // Wraps the shared key image in a new key icon for each panel created; the resolver argument
    // is unused.
    return new KeyIconPanel(new KeyIcon(AccountScreenHolder.getInstance().getKeyImage()));
  }
}
