/*
 * Base for the panel that lists a user's ratings. RatingLoadView resolves factory to get an
 * implementation, which must render an array of rating states and report updates to a Refreshable.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Abstracts the UI to provide the logic for the GUI.
 * 
 */
public abstract class RatingSelectBase extends Painter {
  
  public static final Key factory = new PositionPanelFactory();
  
  
  protected RatingSelectBase(Resolver registry) {
    super(registry);
  }
  
  public abstract void showRatings(Components session, Member rating, PositionState[] user);
  public abstract void setResultListener(Refreshable l);
  
}
