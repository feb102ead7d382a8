package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.text.Messages;

public abstract class SkipPanel extends ButtonPanel {

  private boolean skipAll;
  
  
  protected SkipPanel(final SkipListener listener,
                      ComponentKey undoAllPopUp, ComponentKey undoPreviousPopUp, ComponentKey selectAllPopUp, ComponentKey autoPlayPopUp,
                      boolean skipAll) {
    super( // either skip-all only
           // or undo-previous, skip-all and auto-play
           skipAll ?
           new int[]{
             3,
             2} // skip all
           : new int[] {
             3,
             0, // undo previous
             2, // skip all
             5, // auto play off
             6}, // auto play on
           skipAll ?
           // skip all
           new String[] {
             Messages.translate("SkipAllEvents[i18n]: Skip all events.")}
           : new String[] {
             // undo previous
             Messages.translate("UndoPreviousEvent[i18n]: Undo previous event."),
             // skip all
             Messages.translate("SkipAllEvents[i18n]: Skip all events."),
             // auto play
             Messages.translate("AutoPlayEvents[i18n]: Auto-play events.")
             },
             skipAll ?
             new ComponentKey[] {undoAllPopUp, selectAllPopUp}
             : new ComponentKey[] {undoAllPopUp, undoPreviousPopUp, selectAllPopUp, autoPlayPopUp});
    this.skipAll = skipAll;
    
    // configure this skip-all panel
    setListener(new SkipPanelCallbacks(this, listener, skipAll));
  }

  /**
   * @return true if set to skip all, false if stopped.
   */
  @Override
  public final boolean isSkipAllActive() {
    return super.isSkipAllActive();
  }

  /**
   * @param skipAll true to skip unseen events, false to stop/terminate auto-play.
   */
  @Override
  public final void setSkipAll(boolean skipAll) {
    super.setSkipAll(skipAll);

    if (skipAll) {
      // disable undo
      setButtonEnabled(0, false);
      setButtonEnabled(1, false);
      
      // disable skip all
      setButtonEnabled(2, false);
      
      /* 
       * IMPORTANT: Note that this makes sure it is always possible for the 
       *            user to hit the auto-play button to turn off skipping!
       */
      setButtonEnabled(3, true);
      
    } else {
      setButtonEnabled(0, true);
      setButtonEnabled(1, true);
      setButtonEnabled(2, true);
      setButtonEnabled(3, true);
    }
  }
  
  /**
   * @param enabled true if the undo button should be enabled, false otherwise.
   */
  public final void setUndoPreviousEnabled(boolean enabled) {
    if (skipAll == false && isSkipAllActive() == false) { 
      setButtonEnabled(1, enabled);
    }  // else - don't mess around with the buttons!
  }
  
  /**
   * @param enabled true if the auto-play button should be enabled, false otherwise.
   * Ignored in skip-all only mode.
   */
  public final void setAutoPlayEnabled(boolean enabled) {
    if (skipAll == false) { 
      setButtonEnabled(3, enabled);
    }  // else - don't mess around with the buttons!
  }

}
