package com.elvovex.lib.format.quantity;

/**
 * Formats like DecimalFormatter but adds a suffix at the end.
 * Percent for instance will be used to format whole numbers as percentages.
 */
public class SuffixedFormatter extends DecimalFormatter {

  /**
   * The suffix is appended after the sign and decimals, so -15 with 1 decimal and "%" reads
   * "-1.5%".
   */
  protected SuffixedFormatter(boolean signed, int powersOf10, String suffix) {
    super(signed, powersOf10);
    this.suffix = suffix;
  }

  private String suffix;

  @Override
  public String format(long number) {
    // A null suffix is appended as the text "null".
    return super.format(number) + suffix;
  }

}
