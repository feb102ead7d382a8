package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.editor.field.ButtonAdapter;

/**
 * Asks the listener to toggle the state of the topic.
 */
class SubscribeAction extends ButtonAdapter {
  
  final TopicPanel panel;
  
  SubscribeAction(TopicPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    // Clicks with no topic are ignored; the requested state is the inverse of the current active
    // flag.
    if (panel.topic != null) {
      panel.listener.onTopicAction(panel.topic.getId(), !panel.topic.isActive());
    }
  }
  
}
