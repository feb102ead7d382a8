package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * A fraction to multiply or divide numbers.
 */
public final class Fraction {
  
  public static final ObjectSerializer SERIALIZER = new FractionSerializer();

  /**
   * of(long) uses denominator 100, so ZERO is 0/100 while ONE is 1/1 through the int overload.
   */
  public static final Fraction ZERO = of(0);
  
  public static final Fraction ONE = of(1);
  
  /**
   * Same value as ONE but a separate instance.
   */
  public static final Fraction UNIT = of(1);
  
  long num;
  long den;
  
  Fraction() {
  }
  
  /**
   * A long argument is read as a percentage, e.g. of(25L) is 25/100, unlike of(int), which gives a
   * whole number.
   */
  public static Fraction of(long value) {
    // we default to a denominator of 100 similiar to percentage
    return of(value, 100); 
  }

  public static Fraction copyOf(Fraction fraction) {
    return fraction == null ? null : of(fraction.getNumerator(), fraction.getDenominator());
  }
  
  /**
   * Returns the fraction with the given numerator over a denominator of 1.
   * @param numerator  The numerator of the fraction.
   * @return  The resulting fraction.
   */
  public static Fraction of(int numerator) {
    return ofWhole(numerator);
  }
  
  public static Fraction of(int numerator, int denominator) {
    return of((long) numerator, (long) denominator);
  }
  
  public static Fraction ofWhole(long value) {
    return of(value, 1);
  }
  
  /**
   * Returns the fraction with the given numerator and denominator values.
   * @param numerator  The numerator of the fraction.
   * @param denominator  The denominator of the fraction. 
   * @return  The resulting fraction.
   */
  public static Fraction of(long numerator, long denominator) {
    // No reduction and no check for a zero denominator.
    Fraction value = new Fraction();
    value.setNumerator(numerator);
    value.setDenominator(denominator);
    return value;
  }
  
  public String toRatioString() {
    return num + "/" + den;
  }
  
  /**
   * The numerator of the fraction.
   * @return  The numerator. 
   */
  public long getNumerator() {
    return num;
  }

  /**
   * The numerator of the fraction.
   * @param integerNumber  The numerator. 
   */
  public void setNumerator(long integerNumber) {
    this.num = integerNumber;
  }

  /**
   * The denominator of the fraction.
   * @return  The denominator.
   */
  public long getDenominator() {
    return den;
  }

  /**
   * The denominator of the fraction.
   * @param integerNumber  The denominator.
   */
  public void setDenominator(long integerNumber) {
    this.den = integerNumber;
  }
  
  public int mulInt(int value) {
    return (int) scale((long) value);
  }
  
  /**
   * Multiplies before dividing, so num * value can overflow; e.g. 3/4 of 10 gives 30 / 4 = 7.
   */
  public long scale(long value) {
    return (num * value) / den;
  }
  
  public long scaleInverse(long value) {
    // Throws ArithmeticException when num is 0.
    return (den * value) / num;
  }

  /**
   * Adds the given fraction to this fraction by cross-multiplying.
   * @param value  The fraction to add.
   */
  public void add(Fraction value) {
    // a/b + c/d = (ad + bc)/bd, without reducing.
    num = (num * value.den) + (den * value.num);
    den = den * value.den;
  }
  
  public boolean isGreaterThan(long value) {
    if (den >= 0) {
      return (num > den * value);
    } else {
      // With a negative denominator both sides are negated so the inequality keeps its direction.
      return (-num > -den * value); // need comparison "flip"
    }
  }
  
  public boolean isLessThan(long value) {
    if (den >= 0) {
      return (num < den * value);
    } else {
      return (-num < -den * value); // need comparison "flip"
    }
  }
  
  /**
   * Divides both parts by their gcd, so 50/100 becomes 1/2; signs depend on MathUtil.gcd.
   */
  public void reduce() {
    long gcd = MathUtil.gcd(num, den);
    num = num / gcd;
    den = den / gcd;
  }

  @Override
  public int hashCode() {
    return (int) (num ^ den);
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof Fraction)) {
      return false;
    } else {
      Fraction other = (Fraction) o;
      // Compares the stored parts exactly, so 1/2 and 50/100 are not equal unless reduced first.
      return (num == other.num && den == other.den);
    }
  }
  
  @Override
  public String toString() {
    return toRatioString();
  }

}
