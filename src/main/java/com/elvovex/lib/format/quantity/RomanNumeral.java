package com.elvovex.lib.format.quantity;

// the symbols must be arranged from smallest above to largest below
enum RomanNumeral { 
  
  /**
   * The subtractive pairs (IV, IX, XL, XC, CD, CM) are listed as numerals of their own, so the
   * greedy walk never needs four repeated symbols. Declaration order must stay ascending by value.
   */
  I   (1, "i", "I"),
  IV  (4, "iv", "IV"),
  V   (5, "v", "V"),
  IX  (9, "ix", "IX"),
  X   (10, "x", "X"),
  XL  (40, "xl", "XL"), 
  L   (50, "l", "L"),
  XC  (90, "xc", "XC"), 
  C   (100, "c", "C"),
  CD  (400, "cd", "CD"), 
  D   (500, "d", "D"),
  CM  (900, "cm", "CM"),
  M   (1000, "m", "M");
  
  private static final RomanNumeral[] NUMERALS = RomanNumeral.values();

  /** Gets all units from smallest to largest. */
  public static RomanNumeral[] getNumerals() {
    return NUMERALS;
  }
  
  RomanNumeral(int value, String lowerSymbol, String symbol) {
    this.value = value;
    this.lowerSymbol = lowerSymbol;
    this.symbol = symbol;
  }
  
  int value;
  String lowerSymbol;
  String symbol;
  
}
