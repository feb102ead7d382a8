/*
 * Single callback, without arguments, for a change to an edited award.
 */
package com.elvovex.lib.award2;

public interface AwardEditListener {
  
  public void onChanged();
  
}
