package com.elvovex.lib.format.plural;

final class RomanianRule extends AbstractPluralParser {
  
  // singleton
  public static final RomanianRule INSTANCE = new RomanianRule();
  private RomanianRule() {
    super();
  }

  @Override
  protected PluralCategory categorize(NumberType type, double d, long i, long v, int f) {
    // uses i instead of f
    final int I100 = (int)(i % 100);
    
    // Must stay ahead of the FEW branch, whose range 1..19 would also match 1.
    if (i == 1) {
      // one: i = 1
      return PluralCategory.ONE;
     } else if (i == 0 || I100 >= 1 && I100 <= 19) {
         // few: i = 0 or i % 100 = 1..19
         return PluralCategory.FEW;
     } else {
       // other:
       return PluralCategory.OTHER;
     }
  }
  
}
