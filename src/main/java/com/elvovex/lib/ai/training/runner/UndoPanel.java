/*
 * Two-slot ButtonPanel: slot 0 undoes all and slot 1 undoes the previous step, with
 * UndoPanelCallbacks forwarding both to an UndoListener.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.text.Messages;

public abstract class UndoPanel extends ButtonPanel {

  protected UndoPanel(final UndoListener callbacks, ComponentKey undoAllPopUp, ComponentKey undoPreviousPopUp) {
    // The kinds {4, 0} place the undo-all icon at x = 160 and the undo-previous icon at x = 0 in
    // the image strip.
    super(new int[] {
        4, // undo all
        0}, // undo previous
      new String[] {
        // undo previous
        Messages.translate("UndoPrevious[i18n]: Undo previous.")},
      new ComponentKey[] {undoAllPopUp, undoPreviousPopUp});
    
    // configure this undo panel
    setListener(new UndoPanelCallbacks(this, callbacks));
  }

  public final void setUndoPreviousEnabled(boolean enabled) {
    setButtonEnabled(1, enabled);  
  }
  
}
