package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

/**
 * Polls the owner's current file on every animation frame and enables the filter and search
 * controls only while a file is selected.
 */
class SelectionStateUpdate extends TickingLayout {  
  
  final TranslationPanel owner;

  SelectionStateUpdate(TranslationPanel owner, int delayMillis) {
    super(delayMillis);
    this.owner = owner;
  }

  @Override
  public void draw(Timing timing) {
    super.draw(timing); // keep on animating...
    
    // Re-evaluated every frame, so clearing currentFile disables both controls on the next frame
    // without any explicit call.
    if (owner.currentFile != null) {
      // enable controls while a file is selected
      owner.filterChoice.setState(ButtonState.ENABLED);
      owner.searchField.setState(ButtonState.ENABLED);
    } else {  
      // disable controls without a selected file
      owner.filterChoice.setState(ButtonState.DISABLED);
      owner.searchField.setState(ButtonState.DISABLED);
    }  
  }
  
}
