/*
 * Creates a FriendSelectorPanel with its default constructor each time bind runs; no settings or
 * callback are attached, and the resolver is ignored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.chat.ui2.FriendSelectorPanel;
import com.elvovex.lib.chat.ui2.SelectorPanelFactoryBase;

class ImageLoaderFactory extends SelectorPanelFactoryBase {
  final LoadingScreen owner;
  
  ImageLoaderFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new FriendSelectorPanel();
  }
}
