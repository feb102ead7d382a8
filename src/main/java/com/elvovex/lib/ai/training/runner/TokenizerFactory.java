/*
 * Returns a new LinkView carrying a NewsIcon made from the news image of the AccountScreenHolder
 * singleton, looked up during each bind; no settings or callbacks are supplied.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.news.ui.LinkComponentProviderBase;
import com.elvovex.lib.news.ui.LinkView;
import com.elvovex.lib.news.ui.NewsIcon;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class TokenizerFactory extends LinkComponentProviderBase {
  final LoadingScreen owner;
  
  TokenizerFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new LinkView(new NewsIcon(AccountScreenHolder.getInstance().getNewsImage()));
  }
}
