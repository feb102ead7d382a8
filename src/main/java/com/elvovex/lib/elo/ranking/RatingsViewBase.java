/*
 * Abstract contract for the ratings view, plus the key it is resolved under. clear shows a loading
 * state. showRatings takes a context, ratings and optional team levels, where a null context means
 * the load failed.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class RatingsViewBase extends ViewHost {

  /**
   * Its binding is RatingsViewProvider, which builds a RatingsView.
   */
  public static final Key factory = new RatingsViewFactory();

  protected RatingsViewBase(Resolver resolver) {
	  super(resolver);
  }

  public abstract void showRatings(Components context, PositionState[] ratings, Long[] teams);
  
  public abstract void clear();

	/** The base context of this scope, as getBase. */
	protected AppContext getRenderer() {
		return getBase();
	}

}
