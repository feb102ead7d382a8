/*
 * Lists byte size units from B to EB, each with a decimal size in powers of 1000, a binary size in
 * powers of 1024, and a symbol for each scheme. Constants are built in declaration order, so each
 * one multiplies the sizes of the one before it.
 */
package com.elvovex.lib.format.quantity;

public enum ByteUnit {

  B(1, 1, "B", "B"),
  KB(1000, 1024, "kB", "KiB"),
  MB(1000 * KB.decimalSize, 1024 * KB.binarySize, "MB", "MiB"),
  GB(1000 * MB.decimalSize, 1024 * MB.binarySize, "GB", "GiB"),
  TB(1000 * GB.decimalSize, 1024 * GB.binarySize, "TB", "TiB"),
  PB(1000 * TB.decimalSize, 1024 * TB.binarySize, "PB", "PiB"),
  /**
   * EB reaches 10^18 and 2^60; one more step of 1000 would pass the largest long.
   */
  EB(1000 * PB.decimalSize, 1024 * PB.binarySize, "EB", "EiB"),
  ;
  
  private static final ByteUnit[] UNITS = ByteUnit.values();

  /** Gets all units from smallest to largest. */
  public static ByteUnit[] getUnits() {
    return UNITS;
  }
  
  ByteUnit(long decimalSize, long binarySize, String decimalSymbol, String binarySymbol) {
    this.decimalSize = decimalSize;
    this.binarySize = binarySize;
    this.decimalSymbol = decimalSymbol;
    this.binarySymbol = binarySymbol;
  }

  long decimalSize;
  public long getDecimalSize() {
    return this.decimalSize;
  }
  
  long binarySize;  
  
  String decimalSymbol;
  
  String binarySymbol;
  
}
