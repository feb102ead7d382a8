package com.elvovex.lib.award2;

/**
 * Receives notifications when edited values change.
 */
public interface ChangeListener {
  
  /**
   * Called when a value has changed.
   */
  public void onChanged();
  
}
