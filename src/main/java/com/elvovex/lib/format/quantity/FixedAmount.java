package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * A number with a fixed number of sub-units (e.g. cents) and an identifiable unit (e.g. €). 
 */
public abstract class FixedAmount extends Amount {

  public static final ObjectSerializer SERIALIZER7 = new FixedAmountSerializer();

  /**
   * The value in sub-units: raw = value * getUnit(), e.g. 1.5 with 6 digits is 1500000.
   */
  private long raw;
  
  protected FixedAmount(long rawAmount) {
    setRaw(rawAmount);
  }

  /**
   * The number of digits for this fixed amount.
   * @return The number of digits.
   */
  public abstract int getDigits();

  /**
   * Aligns the raw amount of the other amount into this value's digits.
   * @param value The amount to align.
   * @return The aligned amount.
   */
  private long alignRaw(FixedAmount value) {
    // Brings the other raw value to this scale, e.g. 2 digits into 6 digits multiplies by
    // 10^6/10^2 = 10000; fewer digits divide and cut off the rest.
    return getDigits() == value.getDigits() ? value.raw
            : (getDigits() > value.getDigits() ? value.raw * (getUnit() / value.getUnit())
                : value.raw / (value.getUnit() / getUnit()));
  }

  /**
   * The underlying unit of this number.
   * @return The unit of this number.
   */
  protected abstract long getUnit();
  
  /**
   * The underlying unit of this number converted to float.
   * @return The unit of this number as float.
   */
  protected abstract float getUnitFloat();
  
  /**
   * The underlying unit of this number converted to double.
   * @return The unit of this number as double.
   */
  protected abstract double getUnitDouble();

  @Override
  public long getRaw() {
    return raw;
  }

  public void setRaw(long rawAmount) {
    this.raw = rawAmount;
  }  

  @Override
  public long getScaled() {
    // Integer division truncates toward zero, e.g. -1500000 with unit 10^6 gives -1.
    return raw / getUnit();
  }
  
  /**
   * Shows only the decimals that are needed: trailing zero digits in raw are dropped, e.g. 1500000
   * with 6 digits formats as "1.5".
   */
  public String format() {
    // determine number of fixed decimals
    long number = raw;
    for (int fraction = 0; fraction < getDigits(); fraction++) {
      if (number % 10 != 0) {
        return toDecimalString(getDigits() - fraction);
      } else {
        number = number / 10;
      }
    }
    
    // no decimals
    return toDecimalString(0);
  }
  
  public String toDecimalString(int fractionCount) {
    // usually fixed point number
    long integerPart = raw / getUnit();
    String decimalString = String.valueOf(integerPart);
    if (fractionCount > 0) {
      long fractionPart = raw % getUnit();
      // For values between -1 and 0 the integer part is 0 and loses its sign, so the "-" is added
      // here by hand.
      if (fractionPart < 0) {
        // correct number
        if (integerPart >= 0) {
          decimalString = "-" + decimalString;
        }
        fractionPart = MathUtil.absLong(fractionPart);
      }

      decimalString = decimalString + ".";
      for (int number = 0; number < fractionCount; number++) {
        // Each step yields the next decimal digit, e.g. fraction 500000 with unit 10^6 gives 5.
        long value = ((fractionPart * 10) / getUnit());
        decimalString = decimalString + String.valueOf(value);
        fractionPart = (fractionPart - (value * getUnit()) / 10) * 10; // using remaining number to avoid overflow
      }
    }
    
    return decimalString;
  }
  
  @Override
  public float floatValue() {
    return raw / getUnitFloat();
  }

  @Override
  public double doubleValue() {
    return raw / getUnitDouble();
  }

  @Override
  public int hashCode() {
    // Drops trailing zero sub-unit digits so values equal across different digit counts hash
    // alike, then folds the high and low 32 bits together.
    long number = raw;
    for (int fraction = 0; fraction < getDigits() && number % 10 == 0; fraction++) {
      number = number / 10;
    }
    return ((int) (number >>> 32)) ^ (int) number;
  }

  @Override
  public int compareTo(Object o) {
    if (o == null || !(o instanceof FixedAmount)) {
      // Anything that is not a FixedAmount, null included, orders as smaller.
      return -1;
    }
    
    FixedAmount value = (FixedAmount) o;
    // Always compares at the finer scale so no precision is lost; otherwise the call is mirrored
    // and the sign flipped.
    if (getDigits() >= value.getDigits()) {
      long alignedRaw = alignRaw(value);
      return (raw < alignedRaw) ? -1 : ((raw > alignedRaw) ? 1 : 0);
    } else {
      return -value.compareTo(this);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof FixedAmount)) {
      return false;
    }

    FixedAmount value = (FixedAmount) o;
    if (getDigits() >= value.getDigits()) {
      long alignedRaw = alignRaw(value);
      return (raw == alignedRaw);
    } else {
      // Swaps sides so alignment always scales the coarser value up.
      return value.equals(this);
    }
  }
  
}
