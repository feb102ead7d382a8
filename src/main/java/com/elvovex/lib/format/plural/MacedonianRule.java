/*
 * Gives ONE when i ends in 1 and is not exactly 11, else OTHER: 21 and 111 give ONE, while 11 and
 * 12 give OTHER.
 */
package com.elvovex.lib.format.plural;

final class MacedonianRule extends AbstractPluralParser {
  
  // singleton
  public static final MacedonianRule INSTANCE = new MacedonianRule();
  private MacedonianRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    if (i % 10 == 1 && i != 11) {
      // one: i % 10 = 1 and i != 11
      return PluralCategory.ONE;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
