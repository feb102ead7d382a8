/*
 * Binding produced by TopicViewFactory; binding it yields a new TopicPanel.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TopicViewProvider extends BaseViewProvider {
  
  final TopicViewFactory factory;

  TopicViewProvider(TopicViewFactory factory) {
    this.factory = factory;
  }

  @Override
  public ScopedResolver bind(Resolver resolver) {
    // Each bind returns a separate panel instance.
    return newView(resolver);
  }
  
  public BaseTopicPanel newView(Resolver resolver) {
    // The panel is built with a null image set, which TopicStatusRow receives as its image
    // provider.
    return new TopicPanel(null);
  }

}
