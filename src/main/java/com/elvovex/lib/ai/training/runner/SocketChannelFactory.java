/*
 * Returns a new TranslationView per bind, created from the current settings and a
 * TranslationIconHolder over the translation image held by the AccountScreenHolder singleton, with
 * no callback argument, unlike the panels whose factories pass one.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.TranslationIconHolder;
import com.elvovex.lib.account.avatar.ProjectProvider;
import com.elvovex.lib.account.avatar.TranslationView;
import com.elvovex.lib.client.screen.SettingsHolder;

class SocketChannelFactory extends ProjectProvider {
  final LoadingScreen owner;
  
  SocketChannelFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new TranslationView(SettingsHolder.getCurrent(), new TranslationIconHolder(AccountScreenHolder.getInstance().getTranslationImage()));
  }
}
