package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Angle measured in radiant (RAD). We use 6 digit precision, similar to micro units.
 */
public final class Angle extends FixedAmount {

  public static final ObjectSerializer SERIALIZER8 = new AngleSerializer();
  
  /**
   * Extreme raw values; multiplying these while aligning to more digits would overflow.
   */
  public static final Angle MIN = new Angle(Long.MIN_VALUE);
  
  public static final Angle MAX = new Angle(Long.MAX_VALUE);
  
  public static final Angle ZERO = new Angle(0);
  
  /** The value 1. */
  public static final Angle ONE_MILLION = new Angle(1000000);
  
  /** The value 2. */
  public static final Angle TWO_MILLION = new Angle(2000000);
  
  /** The math constant e. */
  public static final Angle E = new Angle(2718281);
  
  /** The math constant pi. */
  public static final Angle PI = new Angle(3141593);
  
  /** The math constant pi/2. */
  public static final Angle HALF_PI = new Angle(1570796);
  
  public static final Angle ZERO_ALIAS = ZERO;
  
  public static final Angle HALF_PI_ALIAS = HALF_PI;

  public static final Angle PI_ALIAS = PI;
  
  /**
   * 3π/2 rounded to 6 digits.
   */
  public static final Angle THREE_HALF_PI = new Angle(4712388);

  /** The math constant two * pi. */
  public static final Angle TWO_PI = new Angle(6283185);

  public static final Angle TWO_PI_ALIAS = TWO_PI;
  
  public Angle(long raw) {
    super(raw);
  }

  @Override
  public int getDigits() {
    return 6;
  }
  
  @Override
  protected long getUnit() {
    // 10^6 must agree with getDigits() == 6, which format and alignment rely on.
    return 1000000;
  }
  
  @Override
  protected float getUnitFloat() {
    return 1000000;
  }

  @Override
  protected double getUnitDouble() {
    return 1000000;
  }

}
