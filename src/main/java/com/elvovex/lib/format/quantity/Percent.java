/*
 * Supplies eight fixed percent formatters, unsigned and signed for 0 to 3 decimals, each passing
 * "%" as the SuffixedFormatter suffix, with a private constructor so no others exist. The number
 * is taken as already scaled: PERCENT_0.format(80) gives "80%", and nothing multiplies by 100.
 */
package com.elvovex.lib.format.quantity;

/**
 * Formats like DecimalFormatter but adds a % character at the end.
 */
public final class Percent extends SuffixedFormatter {

  public static final Percent PERCENT_0 = new Percent(false, 0);
  public static final Percent PERCENT_1 = new Percent(false, 1);
  public static final Percent PERCENT_2 = new Percent(false, 2);
  public static final Percent PERCENT_3 = new Percent(false, 3);
  
  public static final Percent SIGNED_PERCENT_0 = new Percent(true, 0);
  public static final Percent SIGNED_PERCENT_1 = new Percent(true, 1);
  public static final Percent SIGNED_PERCENT_2 = new Percent(true, 2);
  public static final Percent SIGNED_PERCENT_3 = new Percent(true, 3);
  
  private Percent(boolean signed, int powersOf10) {
    super(signed, powersOf10, "%");
  }
  
}
