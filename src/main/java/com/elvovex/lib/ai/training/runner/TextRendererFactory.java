/*
 * Answers every bind with a new TopicListModel from its no-argument constructor, passing no
 * settings or images and leaving the resolver unused.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.chat.ui2.FriendPanelFactoryBase;
import com.elvovex.lib.chat.ui2.TopicListModel;

class TextRendererFactory extends FriendPanelFactoryBase {
  final LoadingScreen owner;
  
  TextRendererFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new TopicListModel();
  }
}
