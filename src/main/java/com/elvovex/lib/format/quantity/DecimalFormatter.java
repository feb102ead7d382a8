/*
 * Renders a long that holds a value scaled by 10^powersOf10 as text with that many digits after a
 * point. Twenty shared instances cover the unsigned and signed forms for 0 to 9 decimals, and
 * forPowersOf10 hands out the unsigned ones. Subclasses such as SuffixedFormatter append text to
 * what format returns. This class offers no setter, so the shared constants keep the settings they
 * were built with.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.TextUtil;

/**
 * Format number like 1123 (powersOf10 = 1) to "112.3".
 */
public class DecimalFormatter implements Formatter {

  public static final DecimalFormatter UNSIGNED_0 = new DecimalFormatter(false, 0);
  public static final DecimalFormatter UNSIGNED_1 = new DecimalFormatter(false, 1);
  public static final DecimalFormatter UNSIGNED_2 = new DecimalFormatter(false, 2);
  public static final DecimalFormatter UNSIGNED_3 = new DecimalFormatter(false, 3);
  public static final DecimalFormatter UNSIGNED_4 = new DecimalFormatter(false, 4);
  public static final DecimalFormatter UNSIGNED_5 = new DecimalFormatter(false, 5);
  public static final DecimalFormatter UNSIGNED_6 = new DecimalFormatter(false, 6);
  public static final DecimalFormatter UNSIGNED_7 = new DecimalFormatter(false, 7);
  public static final DecimalFormatter UNSIGNED_8 = new DecimalFormatter(false, 8);
  public static final DecimalFormatter UNSIGNED_9 = new DecimalFormatter(false, 9);
  
  public static final DecimalFormatter SIGNED_0 = new DecimalFormatter(true, 0);
  public static final DecimalFormatter SIGNED_1 = new DecimalFormatter(true, 1);
  public static final DecimalFormatter SIGNED_2 = new DecimalFormatter(true, 2);
  public static final DecimalFormatter SIGNED_3 = new DecimalFormatter(true, 3);
  public static final DecimalFormatter SIGNED_4 = new DecimalFormatter(true, 4);
  public static final DecimalFormatter SIGNED_5 = new DecimalFormatter(true, 5);
  public static final DecimalFormatter SIGNED_6 = new DecimalFormatter(true, 6);
  public static final DecimalFormatter SIGNED_7 = new DecimalFormatter(true, 7);
  public static final DecimalFormatter SIGNED_8 = new DecimalFormatter(true, 8);
  public static final DecimalFormatter SIGNED_9 = new DecimalFormatter(true, 9);
  
  /**
   * When true, the result starts with a prefix character chosen separately for negative, zero and
   * positive values; when false, only negatives get an ASCII "-".
   */
  private boolean signed;
  /**
   * Number of decimal position counting from the right.
   * <br><br><code>
   * 10^0 : no decimal position<br>
   * 10^1 : 1 decimal position (tenth)<br>
   * 10^2 : 2 decimal position (hundredths)<br>
   * 10^3 : 3 decimal position (thousandths)<br>
   * etc...
   * </code>
   */
  private int powersOf10;
  
  protected DecimalFormatter(boolean signed, int powersOf10) {
    // Zero is allowed and means no decimal point at all; negative counts are rejected here, so
    // every instance has powersOf10 >= 0.
    if (powersOf10 < 0) {
      throw new IllegalArgumentException("powersOf10 needs to be greater or equal to 0.");
    }
    this.signed = signed;
    this.powersOf10 = powersOf10;
  }
  
  @Override
  public String format(long number) {
      String result;
      // Without decimals the number is printed whole; the signed form tests negative first, then
      // zero, then positive, and prints the magnitude after its prefix.
      if (powersOf10 == 0) {
        result = signed ? (
          number < 0 ? "" + (char)0x2212 + -number :
            number == 0 ? "" + (char)0x00B1 + number : "" + (char)0x002B + number) :
            String.valueOf(number);
      } else {
        // remember sign and let's calculate with positive only
        boolean negative;
        // The sign is split off so that / and % below work on a magnitude, and the digits after
        // the point never carry a minus of their own.
        if (number < 0) {
          negative = true;
          number = -number;
        } else {
          negative = false;
        }
        // Example with powersOf10 = 2 and number -1234: divisor 100, leftDigits 12, remainder 34
        // padded to width 2, giving "-12.34" for an unsigned formatter.
        int divisor = MathUtil.intPow(10, powersOf10);
        long leftDigits = number / divisor;
        String rightDigits = TextUtil.padNumber(number % divisor, powersOf10);
        // format with signedness
        result = signed ? (
            negative ?              "" + (char)0x2212 + leftDigits + "." + rightDigits :
            
            number == 0 ? "" + (char)0x00B1 + leftDigits + "." + rightDigits :
            
                                    "" + (char)0x002B + leftDigits + "." + rightDigits
                                       ) :
            
          negative ? "-" + leftDigits + "." + rightDigits :                        leftDigits + "." + rightDigits;
      }
      return result;
  }

  /**
   * Returns a shared unsigned instance for 0 to 9 decimals and a new unsigned one beyond that; a
   * negative count reaches the constructor and throws IllegalArgumentException. Signed formatters
   * are never returned here.
   */
  public static final DecimalFormatter forPowersOf10(int powersOf10) {
    DecimalFormatter formatter;
    switch (powersOf10) {
    case 0: formatter = UNSIGNED_0; break;
    case 1: formatter = UNSIGNED_1; break;
    case 2: formatter = UNSIGNED_2; break;
    case 3: formatter = UNSIGNED_3; break;
    case 4: formatter = UNSIGNED_4; break;
    case 5: formatter = UNSIGNED_5; break;
    case 6: formatter = UNSIGNED_6; break;
    case 7: formatter = UNSIGNED_7; break;
    case 8: formatter = UNSIGNED_8; break;
    case 9: formatter = UNSIGNED_9; break;
    default:
      formatter = new DecimalFormatter(false, powersOf10);
    }
    return formatter;
  }
  
}
