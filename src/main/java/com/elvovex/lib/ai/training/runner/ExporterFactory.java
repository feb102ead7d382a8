/*
 * Creates a PostItemView whose emoticons come from the account screen's emoticon set, fetched from
 * the AccountScreenHolder singleton on each bind; the resolver argument is left unused.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.icon.EmoticonIcons;
import com.elvovex.lib.b.e.d.refresh.PostItemProviderBase;
import com.elvovex.lib.b.e.d.refresh.PostItemView;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class ExporterFactory extends PostItemProviderBase {
  final LoadingScreen owner;
  
  ExporterFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new PostItemView(new EmoticonIcons(AccountScreenHolder.getInstance().getEmoticonSet()));
  }
}
