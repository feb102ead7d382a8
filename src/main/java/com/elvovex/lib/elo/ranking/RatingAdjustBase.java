/*
 * Base for a single-rating adjust view. RatingItemPanel and RatingSelectPanel resolve factory to
 * get a concrete panel, and implementers must support showRating and a done listener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Abstracts the UI to provide the logic for the GUI.
 * 
 */
public abstract class RatingAdjustBase extends ViewHost {
  
  public static final Key factory = new RatingAdjustDescriptor();

  
  protected RatingAdjustBase(Resolver registry) {
    super(registry);
  }

  public abstract void showRating(Components session, Member rating, PositionState user);
  public abstract void setDoneListener(AdjustDoneListener l);
  
}
