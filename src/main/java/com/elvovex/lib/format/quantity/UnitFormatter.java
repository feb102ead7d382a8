package com.elvovex.lib.format.quantity;

/**
 * Number formatter that formats the number to use the largest unit
 * with a maximum number of two sub-units after the comma.
 */
public final class UnitFormatter implements Formatter {
  
  public static final UnitFormatter SIGNED = new UnitFormatter(true);

  public static final UnitFormatter UNSIGNED = new UnitFormatter(false);
  
  private boolean signed;
  
  private UnitFormatter(boolean signed) {
    this.signed = signed;
  }

  @Override
  public String format(long number) {
    return formatValue(number, signed);
  }
  
  /**
   * Formats value/others in the given unit using the signed flag as the decimal choice, as
   * format() also does.
   */
  public String formatRatio(long value, ByteUnit part, int decimal, long others) {
    return formatRatioWithFractions(value, signed, part, decimal, others);
  }
  
  /**
   * Format in the big units.
   * @param value  The value to format.
   * @param decimal  True for SI units, false for binary units.
   * @return  The formatted value.
   */
  public String formatValue(long value, boolean decimal) {
    // skip smallest unit first (no point formatting bytes)
    for (int u = ByteUnit.getUnits().length - 1; u >= 1; u--) {
      ByteUnit unit = ByteUnit.getUnits()[u];
      // Picks the largest unit the value reaches, for SI or binary sizes; negative values never
      // qualify and fall back to bytes.
      long unitSize = (decimal ? (value >= unit.decimalSize ? unit.decimalSize : 0) : (value >= unit.binarySize ? unit.binarySize : 0)); 
      if (unitSize != 0) {
        long unitValue = value / unitSize;
      
        // check how many decimal points
        int fractions = (unitValue <= 9 ? 2 : (unitValue <= 99 ? 1 : 0));
        return formatUnitWithFractions(value, decimal, unit, fractions);
      }
    }

    // single byte
    return formatUnit(value, decimal, ByteUnit.B);
  }

  /**
   * Format in the big units.
   * @param value  The value to format.
   * @param decimal  If decimal units should be used or not.
   * @param unit  The unit to format the value in.
   * @return  The formatted value in the given unit.
   */
  public String formatUnit(long value, boolean decimal, ByteUnit unit) {
    return formatUnitWithFractions(value, decimal, unit, 0);
  }
  
  public String formatUnitWithFractions(long value, boolean decimal, ByteUnit unit, int fraction) {
    return formatScaled(value, decimal, unit, fraction) + (decimal ? unit.decimalSymbol : unit.binarySymbol);
  }
  
  public String formatRatioWithFractions(long value, boolean decimal, ByteUnit unit, int fractions, long others) {
    return
        formatScaled(value, decimal, unit, fractions) + 
        "/" + 
        formatScaled(others, decimal, unit, fractions) + 
        (decimal ? unit.decimalSymbol : unit.binarySymbol);
  }

  private String formatScaled(long value, boolean decimalUnit, ByteUnit unit, int fraction) {
    if (fraction < 0) {
      throw new IllegalArgumentException("Fraction count needs to be greater or equal to 0.");
    }
    
    String format;
    if (unit == ByteUnit.B) {
      format = String.valueOf(value);
    } else {
      long divide = (decimalUnit ? unit.decimalSize : unit.binarySize);
      // Dividing the unit by 10 per fraction digit keeps that many digits in the integer, e.g.
      // 1536 with KiB (1024) and 2 digits divides by 10, giving 153.
      for (int ignore = 0; ignore < fraction; ignore++) {
        divide = divide / 10;
      }
      
      // Guards against division by zero when more fraction digits are asked for than the unit size
      // has.
      if (divide == 0) {
        divide = 1;
      }
      value = value / divide;

      // get formatter for the number of fraction digits
      Formatter formatter = DecimalFormatter.forPowersOf10(fraction);
      format = formatter.format(value);
    }
    
    return format;
  }
  
}
