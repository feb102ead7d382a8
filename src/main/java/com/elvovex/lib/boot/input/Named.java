package com.elvovex.lib.boot.input;

/**
 * Touch interface. 
 *  
 */
public interface Named extends Focusable {
  
  /**
   * Shared label for every touch device.
   */
  public static final InputLabel defaultLabel = new InputLabel("Touch[i18n]: Touch");
  
  
  /** Adds a listener for the touch's events. */
  public void addUpdatable(Updatable listener);

  /** Removes a listener for the touch's events. */
  public void removeUpdatable(Updatable listener);

}
