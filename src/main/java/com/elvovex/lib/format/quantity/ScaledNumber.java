/*
 * Mutable fixed-point number stored as an int raw value scaled by a factor that the subclass
 * supplies, along with its precision and float and double factors. Comparisons and equality
 * rescale toward the higher precision: the operand with fewer decimals hands the call to the
 * other, which multiplies the lower-precision raw value up before comparing, so no digits are
 * lost. format trims trailing zeros, and formatWithDecimals builds the text digit by digit.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.math.MathUtil;

/**
 * A fractional number.
 */
public abstract class ScaledNumber extends WholeNumber {
  public static final com.elvovex.lib.a.task.ObjectSerializer SCALED_NUMBER_SERIALIZER = new ScaledNumberSerializer();
  
  /** Raw value of the fixed point decimal as integer (scaled to the fixed decimals). */
  private int rawValue;
  
  protected ScaledNumber(int rawValue) {
    setValue(rawValue);
  }
  
  public abstract int getPrecision();
  
  /** Get the raw value of the fixed point decimal as integer. */
  @Override
  public int getRawValue() {
    return rawValue;
  }
  
  protected abstract int getScaleFactor();
  protected abstract float getScaleFloat();
  protected abstract double getScaleDouble();
  
  public void setValue(int rawValue) {
    this.rawValue = rawValue;
  }
  
  // returns the raw value of other rescaled to the current
  private int rescaleTo(ScaledNumber other) {
    // rescale 'other' from 'otherScaleFactor' to 'myScaleFactor'
    return getPrecision() == other.getPrecision() ? other.rawValue 
        : (getPrecision() > other.getPrecision() ? other.rawValue * (getScaleFactor() / other.getScaleFactor()) 
            : (other.rawValue / (other.getScaleFactor() / getScaleFactor())));
  }
  
  @Override
  public int getWholeValue() {
    // Integer division truncates toward zero, so a Thousandths with raw -1250 gives -1, not -2.
    return rawValue / getScaleFactor();
  }
  
  public void setWholeValue(int wholeValue) {
    this.rawValue = getScaleFactor() * wholeValue;
  }
  
  public void setValue(float doubleValue) {
    setValue((double) doubleValue);
  }
  
  public void setValue(double doubleValue) {
    // The product is rounded by MathUtil.roundToLong and narrowed to int; 2.5 on a Hundredths
    // stores 250.
    this.rawValue = (int) MathUtil.roundToLong(getScaleFactor() * doubleValue);
  }

  public void setValue(ScaledNumber other) {
    // Converts other to this precision. Raising multiplies by the factor ratio (Hundredths 125
    // becomes Thousandths 1250); lowering divides and truncates toward zero (Thousandths 1257
    // becomes Hundredths 125).
    this.rawValue = rescaleTo(other);
  }
  
  public boolean equalTo(ScaledNumber other) {
    // Only the side with at least as many decimals rescales, so 1.25 in Hundredths equals 1.250 in
    // Thousandths whichever object the call starts from.
    return getPrecision() >= other.getPrecision() ? rawValue == rescaleTo(other) : other.equalTo(this);
  }

  public boolean greaterOrEqual(ScaledNumber other) {
    return getPrecision() >= other.getPrecision() ? rawValue > rescaleTo(other) || rawValue == rescaleTo(other) : !other.greaterThan(this);
  }
  
  public boolean greaterThan(ScaledNumber other) {
    return getPrecision() >= other.getPrecision() ? rawValue > rescaleTo(other) : other.lessThan(this);
  }
  
  public boolean lessThan(ScaledNumber other) {
    return getPrecision() >= other.getPrecision() ? rawValue < rescaleTo(other) : other.greaterThan(this);
  }
  
  @Override
  public String format() {
    // Drops trailing zero decimals one digit at a time. Thousandths raw 12500 passes two zeros and
    // prints with 1 decimal as "12.5"; raw 3000 is all zeros and prints "3".
    int tempRawValue = rawValue;
    for (int i = 0; i < getPrecision(); i++) {
      if ((tempRawValue % 10) != 0) {
        // don't need to reduce further
        return formatWithDecimals(getPrecision() - i);
      } else {
        tempRawValue = tempRawValue / 10;
      }
    }
    // we have only 0's
    return formatWithDecimals(0);
  }
  
  /** Same as formatWithDecimals. */
  public String format(int decimals) {
    return formatWithDecimals(decimals);
  }

  public String formatWithDecimals(int decimals) {
    // Decimals beyond the precision add zeros, and fewer decimals truncate rather than round:
    // Thousandths raw 1257 with 2 decimals gives "1.25". With 0 or fewer decimals only the whole
    // part is printed.
    int whole = rawValue / getScaleFactor();

    String result = String.valueOf(whole);
    
    if (decimals > 0) {
      int fraction = rawValue % getScaleFactor();
      // A raw value between -1 and 0 whole has a whole part of 0, which carries no sign, so the
      // minus is added here; Hundredths raw -50 gives "-0.50".
      if (fraction < 0) {
        // negative number
        if (whole >= 0) {
          result = "-" + result;
        }
        fraction = MathUtil.absInt(fraction);
      }
      result = result + ".";
      for (int digitIndex = 0; digitIndex < decimals; digitIndex++) {
          // Each pass takes the next digit by scaling the remaining fraction by 10, then removes
          // it; for Hundredths fraction 50 this yields 5, then 0.
          int digit = fraction * 10 / getScaleFactor();
          result = result + String.valueOf(digit);
          fraction = (fraction - getScaleFactor() * digit / 10) * 10;
      }
    }

    return result;
  }
  
  @Override
  public float floatValue() {
    return rawValue / getScaleFloat();
  }
  
  @Override
  public double doubleValue() {
    return rawValue / getScaleDouble();
  }
  
  @Override
  public int hashCode() {
    return rawValue >>> 32 ^ rawValue; // an int shifted by 32 stays unchanged, so this is always 0
  }
  
  @Override
  public int compareTo(Object other) {
    int result = -1;
   
    if (other != null) {
      if (other instanceof ScaledNumber) {
        ScaledNumber number = (ScaledNumber) other;
        
        if (getPrecision() >= number.getPrecision()) {
          int otherRawValue = rescaleTo(number);
          // compare
          result = rawValue < otherRawValue ? -1 : (rawValue > otherRawValue ? 1 : 0);
        } else {
          result = -number.compareTo(this);
        }
      }  
    }
   
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // Equality follows value, not class: Hundredths 150 equals Thousandths 1500. Null or
    // non-ScaledNumber objects are never equal, and compareTo returns -1 for them.
    boolean result = false;
   
    if (other != null) {
      if (other instanceof ScaledNumber) {
        ScaledNumber number = (ScaledNumber) other;
        
        if (getPrecision() >= number.getPrecision()) {
          int otherRawValue = rescaleTo(number);
          // compare
          result = rawValue == otherRawValue;
        } else {
          result = number.equals(this);
        }
      }  
    }
   
    return result;
  }

}
