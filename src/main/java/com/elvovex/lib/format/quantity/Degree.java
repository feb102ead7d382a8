/*
 * Supplies eight fixed degree formatters, unsigned and signed for 0 to 3 decimals, each a
 * SuffixedFormatter that appends the degree sign. The constructor is private, so no other variants
 * exist; for example DEGREE_0.format(45) yields "45°".
 */
package com.elvovex.lib.format.quantity;

/**
 * Formats like DecimalFormatter but adds a ° character at the end.
 */
public final class Degree extends SuffixedFormatter {

  public static final Degree DEGREE_0 = new Degree(false, 0);
  public static final Degree DEGREE_1 = new Degree(false, 1);
  public static final Degree DEGREE_2 = new Degree(false, 2);
  public static final Degree DEGREE_3 = new Degree(false, 3);

  public static final Degree SIGNED_DEGREE_0 = new Degree(true, 0);
  public static final Degree SIGNED_DEGREE_1 = new Degree(true, 1);
  public static final Degree SIGNED_DEGREE_2 = new Degree(true, 2);
  public static final Degree SIGNED_DEGREE_3 = new Degree(true, 3);
  
  private Degree(boolean signed, int powersOf10) {
    super(signed, powersOf10, String.valueOf((char)0x00B0));
  }
  
}
