/*
 * Returns a new ProgressDisplayView built around a JoinIcon, whose image is the join image read
 * from the AccountScreenHolder singleton during that bind call; the resolver is ignored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.ui.widget2.AbstractProgressDisplayProvider;
import com.elvovex.lib.ui.widget2.ProgressDisplayView;
import com.elvovex.lib.icon.JoinIcon;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class SearchIndexFactory extends AbstractProgressDisplayProvider {
  final LoadingScreen owner;
  
  SearchIndexFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ProgressDisplayView(new JoinIcon(AccountScreenHolder.getInstance().getJoinImage()));
  }
}
