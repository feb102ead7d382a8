/*
 * Abstract contract for one rating row, plus the key it is resolved under. RatingRowView sets a
 * listener and then binds the row's mandate, rank, display name, reading and optional timestamp.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.suid.Rank;

public abstract class RatingRowBase extends ViewHost {

  /**
   * Its binding is RatingRowProvider, which builds a RatingRowPanel.
   */
  public static final Key factory = new RatingRowFactory();

  protected RatingRowBase(Resolver resolver) {
	  super(resolver);
  }

  /**
   * timestamp may be null; RatingRowPanel then clears its value label.
   */
  public abstract void bind(Member mandate, Rank user, String userName, Reading reading, Long timestamp);

  public abstract void setListener(RatingChangeListener row);

	/** The base context of this scope, as getBase. */
	protected AppContext getRenderer() {
		return getBase();
	}

}
