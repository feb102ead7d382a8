/*
 * Creates a DiscussionPanel from two image sources on the AccountScreenHolder singleton: an
 * ImageSet over its image set and EmoticonIcons over its emoticon set, both built in that order on
 * every bind call.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.icon.EmoticonIcons;
import com.elvovex.lib.chat.ui2.DiscussionPanel;
import com.elvovex.lib.chat.ui2.ImageSet;
import com.elvovex.lib.chat.ui2.RowProvider;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class PrinterFactory extends RowProvider {
  final LoadingScreen owner;
  
  PrinterFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new DiscussionPanel(new ImageSet(AccountScreenHolder.getInstance().getImageSet()), new EmoticonIcons(AccountScreenHolder.getInstance().getEmoticonSet()));
  }
}
