package com.elvovex.lib.boot.capture;

/**
 * Durations are reported in both units; implementations keep the two consistent.
 */
public interface Timing {

  /**
   * Returns the duration in seconds.
   */
  double getSeconds();
  
  /**
   * Returns the duration in milli-seconds.
   */
  long getMillis();
  
}
