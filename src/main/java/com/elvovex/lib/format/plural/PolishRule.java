/*
 * Gives ONE only for an i of 1, FEW when i ends in 2 to 4 outside 12 to 14, and OTHER otherwise:
 * 22 gives FEW, 12, 5 and 101 give OTHER.
 */
package com.elvovex.lib.format.plural;

final class PolishRule extends AbstractPluralParser {
  
  // singleton
  public static final PolishRule INSTANCE = new PolishRule();
  private PolishRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    // uses i instead of f
    final int I100 = (int)(i % 100);
    final int I10 = (int)(i % 10);
    
    if (i == 1) {
      // one: i = 1
      return PluralCategory.ONE;
    } else if (I10 >= 2 && I10 <= 4 && (I100 < 12 || I100 > 14)) {
      // few: i % 10 = 2..4 and i % 100 != 12..14
      return PluralCategory.FEW;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
