/*
 * Wraps a MatchmakerBase as a delegating view and starts it at construction with the context and
 * two speeds. It relays the matchmaker's game-selected and cancel events to an AutoJoinListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.reward.TimeSpeed;

public class TemplateSelectionHolder extends DelegatingView {
  AutoJoinListener listener;

  @Override
  public ViewHost getDelegate() {
    return getHolder();
  }

  public TemplateSelectionHolder(MatchmakerBase holder, Components context, TimeSpeed highSpeed, TimeSpeed lowSpeed) {
    super(holder);
    
    holder.setListener(new TemplateSelectionRelay(this));
    // The relay is attached before start, so the matchmaker has a listener from the moment it
    // runs.
    getHolder().start(context, highSpeed, lowSpeed);
  }
  
  public MatchmakerBase getHolder() {
    return (MatchmakerBase)super.getDelegate();
  }

  public void setListener(AutoJoinListener listener) {
    this.listener = listener;
  }

}
