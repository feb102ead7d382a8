/*
 * Sorts i into ZERO for 0, ONE when it ends in 1 but not in 11, and OTHER otherwise: 21 gives ONE,
 * while 11 and 111 give OTHER.
 */
package com.elvovex.lib.format.plural;

final class LatvianRule extends AbstractPluralParser {
  
  // singleton
  public static final LatvianRule INSTANCE = new LatvianRule();
  private LatvianRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    if (i == 0) {
      // zero: i = 0
      return PluralCategory.ZERO;
    } else if (i % 10 == 1 && i % 100 != 11) {
      // one: i % 10 = 1 and i % 100 != 11
      return PluralCategory.ONE;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
