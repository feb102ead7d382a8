/*
 * Puts an i of 0 or 1 into ONE and any other i, such as 2 or a negative, into OTHER, ignoring the
 * remaining arguments.
 */
package com.elvovex.lib.format.plural;

final class FrenchRule extends AbstractPluralParser {
  
  // singleton
  public static final FrenchRule INSTANCE = new FrenchRule();
  private FrenchRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    if (i >= 0 && i < 2) {
      // one: i = 0,1
      return PluralCategory.ONE;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
