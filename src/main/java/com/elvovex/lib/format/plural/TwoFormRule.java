/*
 * Selects ONE for 1, TWO for 2 and OTHER for any other whole number, such as 0, 3 or -1.
 */
package com.elvovex.lib.format.plural;

final class TwoFormRule extends PluralRule {
  
  // singleton
  public static final TwoFormRule INSTANCE = new TwoFormRule();
  private TwoFormRule() {
    super();
  }
  
  @Override
  protected PluralCategory selectNumber(NumberType type, long number) {
    if (number == 1) {
      return PluralCategory.ONE;
    } else if (number == 2) {
      return PluralCategory.TWO;
      
    } else {
      return PluralCategory.OTHER;
    }
  }

}
