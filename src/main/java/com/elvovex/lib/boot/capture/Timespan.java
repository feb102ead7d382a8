package com.elvovex.lib.boot.capture;

/**
 * A general timespan used for animation.
 */
public class Timespan implements Timing {

  /**
   * Both units are stored and each setter recomputes the other, so the pair always matches the
   * last value set.
   */
  private double seconds;
  private long millis;

  public Timespan() {
    this(0);
  }
  
  /**
   * Creates a timespan with given millis duration.
   * @param millis is the duration in milliseconds.
   */
  public Timespan(long millis) {
    setMillis(millis);
  }
    
  public double getSeconds() {
    return seconds; 
  }

  public Timespan setSeconds(double seconds) {
    this.seconds = seconds;
    // Truncates toward zero, e.g. 1.2345 seconds gives 1234 millis.
    this.millis = (long)(1000 * seconds);
    return this;
  }

  public long getMillis() {
    return millis; 
  }
  
  public Timespan setMillis(long millis) {
    this.millis = millis;
    this.seconds = this.millis/1000.0;
    return this;
  }

}
