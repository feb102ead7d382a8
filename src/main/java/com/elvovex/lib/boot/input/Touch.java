package com.elvovex.lib.boot.input;

/**
 * Touch interface. 
 *  
 */
public interface Touch extends Focusable {
  
  /**
   * Shared label for every touch device.
   */
  public static final Label LABEL = new Label("Touch[i18n]: Touch");
  
  
  /** Adds a listener for the touch's events. */
  public void addListener(Updatable listener);

  /** Removes a listener for the touch's events. */
  public void removeListener(Updatable listener);

}
