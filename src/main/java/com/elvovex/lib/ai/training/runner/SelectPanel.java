/*
 * Configures ButtonPanel for unit selection. In select-only mode the kinds {4, 7} give slot 0 and
 * a single select button in slot 1. Otherwise four kinds build slots 0 to 3, with slot 3 as a
 * fixed-icon button. SelectPanelCallbacks turns the generic slot callbacks into SelectListener
 * calls, and in select-only mode it maps the slot 1 click to onSelectAll.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.text.Messages;

public abstract class SelectPanel extends ButtonPanel {

  private boolean selectOnly;
  
  
  protected SelectPanel(final SelectListener listener,
                        ComponentKey undoAllPopUp, ComponentKey undoPreviousPopUp, ComponentKey selectNextPopUp, boolean selectOnly) {
    super(// either select-next only
          // or undo-all, undo-previous and select-next
           selectOnly ?
           new int[] {
               4,
               7} // select next            
           : 
           new int[] {
               4,
               1, // undo all
               0, // undo previous
               7}, // select next
            selectOnly ?
               // select next
               new String[] {
                 Messages.translate("SelectNextIdleUnit[i18n]: Select next idle unit.")} 
             : 
               new String[] {
                   // undo all
                   Messages.translate("UndoALL[i18n]: Undo ALL."),
                   // undo previous
                   Messages.translate("UndoPrevious[i18n]: Undo previous."),
                   // select next
                   Messages.translate("SelectNextIdleUnit[i18n]: Select next idle unit.")
                  },
           selectOnly ? new ComponentKey[] {undoAllPopUp, selectNextPopUp}
                      : new ComponentKey[] {undoAllPopUp, null, undoPreviousPopUp, selectNextPopUp});
    this.selectOnly = selectOnly;
    
    // configure this general select panel
    setListener(new SelectPanelCallbacks(this, listener, selectOnly));
  }

  public final void setUndoEnabled(boolean enabled) {
    // In select-only mode slot 1 holds the select button, so undo changes are ignored to leave it
    // as it is.
    if (selectOnly == false) { 
      setButtonEnabled(1, enabled);
      setButtonEnabled(2, enabled);
    } // else - don't mess around with the buttons!
  }
  
  public final void setSelectNextEnabled(boolean enabled) {
    // The select button is slot 1 in select-only mode and slot 3 otherwise.
    setButtonEnabled(selectOnly ? 1 : 3, enabled);
  }
  
}
