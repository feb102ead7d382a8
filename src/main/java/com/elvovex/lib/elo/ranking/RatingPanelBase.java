/*
 * Abstract contract for panels that display one team's schedule, plus the key under which such
 * panels are resolved. Subclasses are built with a resolver and must implement setTeam.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.calendar.Schedule;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class RatingPanelBase extends Painter {

  /**
   * Shared key; its binding creates a RatingPanelProvider, which builds a RatingPanel.
   */
  public static final Key factory = new RatingPanelFactory();

  protected RatingPanelBase(Resolver resolver) {
	  super(resolver);
  }

  public abstract void setTeam(Schedule schedule, String teamName);

	/** The base context of this scope, as getBase. */
	protected AppContext getRenderer() {
		return getBase();
	}

}
