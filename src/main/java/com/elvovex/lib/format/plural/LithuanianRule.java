package com.elvovex.lib.format.plural;

final class LithuanianRule extends AbstractPluralParser {
  
  // singleton
  public static final LithuanianRule INSTANCE = new LithuanianRule();
  private LithuanianRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    // uses i instead of f
    final int I100 = (int)(i % 100);
    final int I10 = (int)(i % 10);
    
    // Example: 21 gives ONE, 22 and 109 give FEW, and 10, 11 and 15 give OTHER.
    if (I10 == 1 && (I100 < 11 || I100 > 19)) {
        // one: i % 10 = 1 and i % 100 != 11..19
        return PluralCategory.ONE;
    } else if (I10 >= 2 && I10 <= 9 && (I100 < 11 || I100 > 19)) {
        // few: i % 10 = 2..9 and i % 100 != 11..19
        return PluralCategory.FEW;
    } else {
        // other:
        return PluralCategory.OTHER;
    }
  }
  
}
