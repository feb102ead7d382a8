/*
 * Fixed-point value kept as an int count of hundredths, so raw 1234 means 12.34 and TEN holds raw
 * 1000. Every scale hook reports 100 with precision 2; ScaledNumber's rescaling and trailing-zero
 * trimming need the factor to equal 10^precision.
 */
package com.elvovex.lib.format.quantity;

/**
 * A fixed point number with two decimals (hundredths).
 */
public final class Hundredths extends ScaledNumber {
	public static final com.elvovex.lib.a.task.ObjectSerializer HUNDREDTHS_SERIALIZER = new HundredthsSerializer();
	/**
	 * Range is -21474836.48 to 21474836.47.
	 */
	public static final Hundredths MINIMUM = new Hundredths(Integer.MIN_VALUE);
  public static final Hundredths MAXIMUM = new Hundredths(Integer.MAX_VALUE);
  
  public static final Hundredths ZERO = new Hundredths(0);
  public static final Hundredths TEN = new Hundredths(1000);
  public static final Hundredths TWENTY = new Hundredths(2000);
  
  public Hundredths(int value) {
    super(value);
  }

  @Override
  public int getPrecision() {
    return 2;
  }
  
  @Override
  protected int getScaleFactor() {
    return 100;
  }

  @Override
  protected float getScaleFloat() {
    return 100f;
  }
  
  @Override
  protected double getScaleDouble() {
    return 100.0;
  }
  
}
