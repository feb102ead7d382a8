package com.elvovex.lib.format.quantity;

/**
 * Format an integer number as a Roman number.
 * <br><br><b>Note:</b> Roman number can only be written for integers greater than 0.
 */
public final class RomanFormatter implements Formatter {
  
  /** Static instance: formatter can be reused. */
  public static final RomanFormatter INSTANCE = new RomanFormatter();
  
  /**
   * Private so only INSTANCE exists; the formatter keeps no state.
   */
  private RomanFormatter() {
  }
  
  @Override
  public String format(long number) {
    // Always upper case; call toRoman directly for lower case.
    return toRoman(number, true);
  }

  /**
   * Format an integer number as a Roman number.
   * <br><br><b>Note:</b> Roman number can only be written for integers greater than 0.
   * @param upper true if upper case, false if lower case.
   */
  public static String toRoman(long number, boolean upper) {
    // Zero and negative numbers have no Roman form, so they are rejected rather than returning an
    // empty string.
    if (number <= 0) {
      throw new RuntimeException("Number needs to be greater than 0: " + number);
    }
    
    // position in the array at which we start 
    int n = -1;
    StringBuilder text = new StringBuilder();

    // Greedy walk from the largest numeral down, which relies on the ascending order of
    // RomanNumeral. Example: 1994 gives M, CM, XC, IV, i.e. "MCMXCIV".
    n = RomanNumeral.getNumerals().length - 1;
    while (n >= 0) {
      if (number >= RomanNumeral.getNumerals()[n].value) {
        // add symbol
        if (upper) {
          text.append(RomanNumeral.getNumerals()[n].symbol);
        } else {
          text.append(RomanNumeral.getNumerals()[n].lowerSymbol);
        }
        
        // reduce current number by this symbol
        number -= RomanNumeral.getNumerals()[n].value;
      } else {
        // next symbol
        n--;
      }
    }
    
    return text.toString();
  }
  
}
