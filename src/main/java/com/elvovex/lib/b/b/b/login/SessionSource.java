package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.award.Label;
import com.elvovex.lib.award.Listing;
import com.elvovex.lib.game.reward.TimeLimitTable;

/**
 * A general way to iterate over the results of given set of awards.
 */
 
public interface SessionSource extends Disposable {

  /** Returns the total amount of a token for this session. */
  public abstract long getCount(Label token);

  /** Same as getCount. */
  public default long get(Label token) {
    return getCount(token);
  }
  
  /** Adds the value to the amount of a token. */
  public abstract void setValue(Label token, long value);

  /** Replaces the amount of a token with the value. */
  public abstract void storeValue(Label token, long value);

  /** Returns the associated account (or null if none). */
  public abstract TimeLimitTable getAccount();

  /** Same as getAccount: the rank types of the ratings. */
  public default TimeLimitTable getTimeLimits() {
    return getAccount();
  }

  /** Same as getAccount. */
  public default TimeLimitTable getRatings() {
    return getAccount();
  }
  
  /** Returns the listing under a given index in the set of awards for this session. */
  public abstract Listing get(int index);

  /** Returns true if there is another newly added award. */
  public abstract boolean hasNext();
  
  /** Returns and extracts the next newly added award (or null if none exists). */
  public abstract Listing next();

  /** The total number of awards available in a call to get(int). */
  public abstract int size();
  
  /** Resets the session. */
  public abstract void clear();
  
  /** Returns the time offset of this session. */
  public abstract long getOffset();

}
