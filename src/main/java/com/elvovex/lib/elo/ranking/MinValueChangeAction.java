/*
 * Re-enables the adjust panel's apply button on any input in the min field, so that an edited
 * range can be applied again.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.text.editor.field.KeyAdapter;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class MinValueChangeAction extends KeyAdapter {
  
  final RatingAdjustPanel panel;
  
  MinValueChangeAction(RatingAdjustPanel adjustPanel) {
    this.panel = adjustPanel;
  }
  
  @Override
  public void onInput() {
    panel.applyButton.setState(ButtonState.ENABLED);
  }

}
