/*
 * Forwards a PlaybackListener click to the trigger of a PlaybackViewHolder.
 */
package com.elvovex.lib.ui.widget2;

class PlaybackClickForwarder implements PlaybackListener {
  
  // properties =============================================================================

  final PlaybackViewHolder view;

  // constructors ===========================================================================
  
  PlaybackClickForwarder(PlaybackViewHolder view) {
    this.view = view;
  }

  // PlaybackListener implementation ========================================================

  @Override
  public void onClick() {
    // The trigger is read on each click, and a click is ignored while it is null.
    if (view.trigger != null) {
      view.trigger.trigger();
    }
  }

}
