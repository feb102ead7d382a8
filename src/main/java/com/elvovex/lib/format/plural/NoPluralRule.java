/*
 * Returns OTHER for every input, so PluralRule yields OTHER for any parseable number and DEFAULT
 * otherwise.
 */
package com.elvovex.lib.format.plural;

final class NoPluralRule extends PluralRule {
  
  // singleton
  public static final NoPluralRule INSTANCE = new NoPluralRule();
  private NoPluralRule() {
    super();
  }
  
  @Override
  protected PluralCategory selectNumber(NumberType type, long number) {
    // always OTHER
    return PluralCategory.OTHER;
  }

}
