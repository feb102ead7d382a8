/*
 * Selects ONE for exactly 1 and OTHER for every other whole number PluralRule passes in, such as 0
 * or 2.
 */
package com.elvovex.lib.format.plural;

final class GermanicRule extends PluralRule {
  
  // singleton
  public static final GermanicRule INSTANCE = new GermanicRule();
  private GermanicRule() {
    super();
  }
  
  @Override
  protected PluralCategory selectNumber(NumberType type, long number) {
    if (number == 1) {
      return PluralCategory.ONE;
      
    } else {
      return PluralCategory.OTHER;
    }
  }

}
