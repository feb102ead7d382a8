/*
 * Maps the i argument to a plural category: 1 gives ONE, 2 through 4 give FEW, and anything else,
 * such as 0 or 5, gives OTHER.
 */
package com.elvovex.lib.format.plural;

final class CzechSlovakRule extends AbstractPluralParser {
  
  // singleton
  public static final CzechSlovakRule INSTANCE = new CzechSlovakRule();
  private CzechSlovakRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    if (i == 1) {
      // one: i = 1
      return PluralCategory.ONE;
    } else if (i >= 2 && i <= 4) {
      // few: i = 2..4
      return PluralCategory.FEW;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
