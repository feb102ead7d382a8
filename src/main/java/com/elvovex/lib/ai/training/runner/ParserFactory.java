/*
 * Gives each bind call its own ChatScreen, created with no arguments, so no settings or callbacks
 * from this package reach it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.chat.ui2.ChatScreen;
import com.elvovex.lib.chat.ui2.ChatScreenProviderBase;

class ParserFactory extends ChatScreenProviderBase {
  final LoadingScreen owner;
  
  ParserFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ChatScreen();
  }
}
