/*
 * Chooses by the last two digits of i: 01 gives ONE, 02 TWO, 03 or 04 FEW, anything else OTHER, so
 * 101 gives ONE and 11 gives OTHER.
 */
package com.elvovex.lib.format.plural;

final class SlovenianRule extends AbstractPluralParser {
  
  // singleton
  public static final SlovenianRule INSTANCE = new SlovenianRule();
  private SlovenianRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    // uses i instead of f
    final int I100 = (int)(i % 100);
    
    // The remainder keeps the sign of i, so a negative i such as -1 gives OTHER.
    if (I100 == 1) {
      // one: i % 100 = 1
      return PluralCategory.ONE;
    } else if (I100 == 2) {
      // two: i % 100 = 2
      return PluralCategory.TWO;
    } else if (I100 >= 3 && I100 <= 4) {
      // few: i % 100 = 3..4
      return PluralCategory.FEW;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
