/*
 * Supplies a fresh DefaultChatController each time bind is called, without using the resolver or
 * any settings, so every caller gets its own controller.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.chat.ui2.ChatControllerFactoryBase;
import com.elvovex.lib.chat.ui2.DefaultChatController;

class AudioPlayerFactory extends ChatControllerFactoryBase {
  final LoadingScreen owner;
  
  AudioPlayerFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new DefaultChatController();
  }
}
