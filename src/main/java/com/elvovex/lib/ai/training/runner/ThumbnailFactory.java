/*
 * Builds a TopicPanel around an ImageSet made from the account screen's image set, the same source
 * PrinterFactory uses for its DiscussionPanel, re-fetched from AccountScreenHolder per bind.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.chat.ui2.BaseViewProvider;
import com.elvovex.lib.chat.ui2.ImageSet;
import com.elvovex.lib.chat.ui2.TopicPanel;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class ThumbnailFactory extends BaseViewProvider {
  final LoadingScreen owner;
  
  ThumbnailFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new TopicPanel(new ImageSet(AccountScreenHolder.getInstance().getImageSet()));
  }
}
