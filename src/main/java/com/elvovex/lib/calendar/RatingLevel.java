/*
 * Maps readings to eight numbered rating bands plus UNCLASSIFIED, each band carrying a label, a
 * colour int and a lower bound held as Thousandths. levelOfRating compares a reading's whole low
 * value against consecutive bounds. getNextThreshold and toString step by ordinal, so the
 * constants must stay declared in ascending threshold order, with UNCLASSIFIED first and LEVEL_7
 * last.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.format.quantity.Thousandths;

/**
 * A rating level.
 */
public enum RatingLevel {
  
  UNCLASSIFIED("--", 0xFFA0A0A0, null), // "<" null
  LEVEL_0("L0", 0xFFA0A0A0, Thousandths.ofWhole(0)), // ">= 0"
  LEVEL_1("L1", 0xFF00C000, Thousandths.ofWhole(800)), // ">= 800"
  LEVEL_2("L2", 0xFF00C997, Thousandths.ofWhole(1100)), // ">= 1,100"
  LEVEL_3("L3", 0xFF00AEEF, Thousandths.ofWhole(1400)), // ">= 1,400"
  LEVEL_4("L4", 0xFFC0B000, Thousandths.ofWhole(1700)), // ">= 1,700"
  LEVEL_5("L5", 0xFFD06000, Thousandths.ofWhole(2100)), // ">= 2,100"
  LEVEL_6("L6", 0xFFE00000, Thousandths.ofWhole(2500)), // ">= 2,500"
  LEVEL_7("L7", 0xFFEC008C, Thousandths.ofWhole(3000)); // ">= 3,000"
  
  /**
   * Cached once because values() builds a new array on every call.
   */
  private final static RatingLevel[] LEVELS = RatingLevel.values();
  
  public static RatingLevel[] getLevels() {
    return LEVELS;
  }
  
  private String label;
  
  private int color;
  
  private Thousandths threshold;
  
  private RatingLevel(String label, int color, Thousandths threshold) {
    this.label = label;
    this.color = color;
    this.threshold = threshold;
  }
  
  public String getLabel() {
    return label;
  }
  
  public int getColor() {
    return color;
  }
  
  public Thousandths getThreshold() {
    return threshold;
  }
  
  public Thousandths getNextThreshold() {
    // UNCLASSIFIED would otherwise receive LEVEL_0's bound through ordinal + 1; for example,
    // LEVEL_6 returns 3000 and LEVEL_7 returns null.
    if ((this == UNCLASSIFIED) || (this.ordinal() == getLevels().length - 1)) {
      return null;
    } else {
      return getLevels()[this.ordinal() + 1].getThreshold();
    }
  }
  
  /**
   * Applies the qualifier, so a reading with priority below 7 comes back UNCLASSIFIED.
   */
  static RatingLevel levelOf(Reading rating) {
    return levelOfRating(rating, false);
  }
  
  static RatingLevel levelOfRating(Reading rating, boolean ignoreQualifier) {
    if ((rating != null) &&  (ignoreQualifier || (rating.getPriority() >= 7))) {
      // Only the whole value is compared; for example, 1399 gives LEVEL_2 and 1400 gives LEVEL_3.
      long r = rating.getLow().getWholeValue();
      if ((r >= LEVEL_0.threshold.getWholeValue()) && (r < LEVEL_1.threshold.getWholeValue())) {
        return LEVEL_0;
        
      } else if ((r >= LEVEL_1.threshold.getWholeValue()) && (r < LEVEL_2.threshold.getWholeValue())) {
        return LEVEL_1;
        
      } else if ((r >= LEVEL_2.threshold.getWholeValue()) && (r < LEVEL_3.threshold.getWholeValue())) {
        return LEVEL_2;
        
      } else if ((r >= LEVEL_3.threshold.getWholeValue()) && (r < LEVEL_4.threshold.getWholeValue())) {
        return LEVEL_3;
        
      } else if ((r >= LEVEL_4.threshold.getWholeValue()) && (r < LEVEL_5.threshold.getWholeValue())) {
        return LEVEL_4;
        
      } else if ((r >= LEVEL_5.threshold.getWholeValue()) && (r < LEVEL_6.threshold.getWholeValue())) {
        return LEVEL_5;
        
      } else if ((r >= LEVEL_6.threshold.getWholeValue()) && (r < LEVEL_7.threshold.getWholeValue())) {
        return LEVEL_6;
        
      } else if (r >= LEVEL_7.threshold.getWholeValue()) {
        return LEVEL_7;
        
      } else {
        // Only a negative whole value reaches this point, since LEVEL_0 starts at 0 and LEVEL_7
        // has no upper bound.
        throw new RuntimeException("Rating out of range: " + r);
      }
      
    } else {
      return UNCLASSIFIED;
    }
  }
  
  @Override
  public String toString() {
    // Produces text such as "L3 [1400, 1700)"; LEVEL_7 shows "L7 [3000, ∞)" and UNCLASSIFIED shows
    // just "--".
    if (this == UNCLASSIFIED) {
      return getLabel();
    } else if (this.ordinal() == getLevels().length - 1) {
      return getLabel() + " [" + getThreshold().getWholeValue() + ", \u221e)";
    } else {
      return getLabel() + " [" + getThreshold().getWholeValue() + ", " + getNextThreshold().getWholeValue() + ")";
    }
  }
  
}
