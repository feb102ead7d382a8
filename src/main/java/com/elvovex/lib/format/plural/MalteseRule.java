package com.elvovex.lib.format.plural;

final class MalteseRule extends AbstractPluralParser {
  
  // singleton
  public static final MalteseRule INSTANCE = new MalteseRule();
  private MalteseRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    // uses i instead of f
    final int I100 = (int)(i % 100);
    
    // The checks run in order, so 1 is ONE before the i % 100 ranges are tested.
    if (i == 1) {
      // one: i = 1
      return PluralCategory.ONE;
    } else if (i == 0 || I100 >= 2 && I100 <= 10) {
      // few: i = 0 or i % 100 = 2..10
      return PluralCategory.FEW;
    } else if (I100 >= 11 && I100 <= 19) {
      // many: i % 100 = 11..19
      return PluralCategory.MANY;
    } else {
      // other:
      return PluralCategory.OTHER;
    }
  }
  
}
