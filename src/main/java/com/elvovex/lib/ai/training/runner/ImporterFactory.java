/*
 * Supplies a new ChatWidget holding EmoticonIcons built from the account screen's emoticon set,
 * the same source the post item and discussion factories here use, fetched anew per bind.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.icon.EmoticonIcons;
import com.elvovex.lib.chat.ui.ChatWidget;
import com.elvovex.lib.chat.ui.ChatWidgetProviderBase;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class ImporterFactory extends ChatWidgetProviderBase {
  final LoadingScreen owner;
  
  ImporterFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ChatWidget(new EmoticonIcons(AccountScreenHolder.getInstance().getEmoticonSet()));
  }
}
