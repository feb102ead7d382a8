/*
 * Checks i against exact values only: 0 gives ZERO, 1 ONE, 2 TWO, 3 FEW, 6 MANY, and anything
 * else, such as 4, 5 or 7, gives OTHER; no remainders are taken, so 10 and 101 are OTHER.
 */
package com.elvovex.lib.format.plural;

final class WelshRule extends AbstractPluralParser {
  
  // singleton
  public static final WelshRule INSTANCE = new WelshRule();
  private WelshRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    if (i == 0) {
      // zero: n = 0
      return PluralCategory.ZERO;
    } else if (i == 1) {
      // one: n = 1
      return PluralCategory.ONE;
    } else if (i == 2) {
      // two: n = 2
      return PluralCategory.TWO;
    } else if (i == 3) {
      // few: n = 3
      return PluralCategory.FEW;
    } else if (i == 6) {
      // many: n = 6
      return PluralCategory.MANY;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
