/*
 * Toolbar button handler that reports the panel's current topic id to the panel listener as a
 * topic selection.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OpenTopicAction extends ButtonAdapter2 {
  
  final TopicPanel panel;
  
  OpenTopicAction(TopicPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    // Clicks with no topic shown are ignored, so the listener never receives a null id from here.
    if (this.panel.topic != null) {
      this.panel.listener.onTopicSelected(this.panel.topic.getId());
    }
  }

}
