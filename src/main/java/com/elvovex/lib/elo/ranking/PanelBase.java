package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Used to present the base functionalities of a {@link PositionPanel}.
 *
 */
public abstract class PanelBase extends ViewHost {
  
  /**
   * Shared key through which the resolver finds the binding for this panel type.
   */
  public static final Key KEY = new PanelBaseFactory();

  public static final Key factory = KEY;
	
  
  protected PanelBase(Resolver resolver) {
      super(resolver);
  }

  /**
   * Updates the displayed reading.
   */
  public abstract void update(Reading state);
  
}
