/*
 * Parses a number string to a long and lets the subclass's selectNumber pick the plural category.
 */
package com.elvovex.lib.format.plural;

abstract class PluralRule implements PluralParser {

  protected PluralRule() {
    super();
  }

  @Override
  public final PluralCategory parse(String number, NumberType type) {
    PluralCategory category = null;
    try {
      // The cast truncates, so "2.7" becomes 2; null or unparsable text goes to the catch and
      // gives DEFAULT.
      category = selectNumber(type, (long)Double.parseDouble(number));
    } catch (Exception x) { // NumberFormatException
      category = PluralCategory.DEFAULT;
    }
    return category;
  }

  protected abstract PluralCategory selectNumber(NumberType type, long number);

}
