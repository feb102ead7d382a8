/*
 * Subscribe toggle that, after each draw, forces its selected state to match whether the panel's
 * topic is active.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.editor.field.ToggleButton2;
import com.elvovex.lib.ui.event.listener.Gear;
import com.elvovex.lib.boot.capture.Timing;

class TopicUpdateToggle extends ToggleButton2 {

  final TopicPanel panel;

  TopicUpdateToggle(TopicPanel panel, Gear gear) {
    super(gear);
    this.panel = panel;
  }

  @Override
  public void draw(Timing timing) {
    super.draw(timing);
  
    // check if toggle matches topic state:
    if (this.panel.topic != null) {
      // panel.subscribeToggle is this same toggle. When the two states differ it flips once per
      // draw, and it does nothing while no topic is set.
      if (this.panel.subscribeToggle.isSelected() != this.panel.topic.isActive()) {
        this.panel.subscribeToggle.setSelected(!this.panel.subscribeToggle.isSelected());
      }
    }
  }
  
}
