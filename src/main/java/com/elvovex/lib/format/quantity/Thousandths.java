/*
 * Fixed-point value kept as an int count of thousandths, so raw 1257 means 1.257, with every scale
 * hook reporting 1000 and precision 3. The factories build from a whole number or copy another
 * instance. Copying matters because ScaledNumber is mutable and the public constants are shared.
 */
package com.elvovex.lib.format.quantity;

/**
 * A fixed point number with three decimals (thousandths).
 */
public final class Thousandths extends ScaledNumber {
	public static final com.elvovex.lib.a.task.ObjectSerializer THOUSANDTHS_SERIALIZER = new TypeSerializer();
	/** Same serializer as THOUSANDTHS_SERIALIZER. */
	public static final com.elvovex.lib.a.task.ObjectSerializer SERIALIZER12 = THOUSANDTHS_SERIALIZER;
	/**
	 * Range is -2147483.648 to 2147483.647; ONE and TWO hold raw 1000 and 2000.
	 */
	public static final Thousandths MINIMUM = new Thousandths(Integer.MIN_VALUE);
  public static final Thousandths MAXIMUM = new Thousandths(Integer.MAX_VALUE);
  
  public static final Thousandths ZERO = new Thousandths(0);
  public static final Thousandths ONE = new Thousandths(1000);
  public static final Thousandths TWO = new Thousandths(2000);
  
  public Thousandths(int rawValue) {
    super(rawValue);

  }

  public static Thousandths zero() {
    Thousandths number = new Thousandths(0);
    number.setWholeValue(0);
    return number;
  }

  public static Thousandths ofWhole(int wholeNumber) {
    Thousandths number = new Thousandths(0);
    number.setWholeValue(wholeNumber);
    return number;
  }
  
  /**
   * Both sides have the same precision, so the raw value is copied unchanged into a new object; a
   * later setValue on either one leaves the other untouched.
   */
  public static Thousandths copyOf(Thousandths other) {
    Thousandths copy = new Thousandths(0);
    copy.setValue((ScaledNumber) other);
    return copy;
  }

  @Override
  public int getPrecision() {
    return 3;
  }
  
  @Override
  protected int getScaleFactor() {
    return 1000;
  }

  @Override
  protected float getScaleFloat() {
    return 1000f;
  }

  @Override
  protected double getScaleDouble() {
    return 1000.0;
  }

}
