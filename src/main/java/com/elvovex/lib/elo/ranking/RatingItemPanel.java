/*
 * Wraps one adjust panel as a delegating view, registers itself as that panel's done listener, and
 * passes showRating calls through applyRating.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The rating display for a single rating position.
 * 
 */
public class RatingItemPanel extends DelegatingView {
  
  ItemUpdateListener listener;

  @Override
  public ViewHost getDelegate() {
    return getAdjustPanel();
  }
  
  public RatingItemPanel() {
    this((RatingAdjustBase)DelegatingView.REGISTRY.resolve(RatingAdjustBase.factory));
  }
  
  public RatingItemPanel(RatingAdjustBase panel) {  
    super(panel);
    panel.setDoneListener(new RatingItemListener(this));
  }
  
  public RatingAdjustBase getAdjustPanel() {
    // This must call super.getDelegate, because getDelegate is overridden to return this method's
    // result and calling it here would recurse without end.
    return (RatingAdjustBase)(super.getDelegate());
  }
  
  public void setListener(ItemUpdateListener l) {
    this.listener = l;
  }
  
  public void applyRating(Components session, Member rating, PositionState user) {
    getAdjustPanel().showRating(session, rating, user);
  }

}
