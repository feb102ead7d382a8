/*
 * Amount subtype that AmountSerializer tags with byte 0x10 and rebuilds from one long. The
 * constructor passes that long to setValue, which throws RuntimeException, so construction does
 * not complete; every other overridden method here also throws RuntimeException.
 */
package com.elvovex.lib.format.quantity;

public final class VariableAmount extends Amount {
  
  public VariableAmount(long rawAmount) {
    setValue(rawAmount);
  }

  @Override
  public long getRaw() {
    throw new RuntimeException("not implemented!");
  }

  public void setValue(long rawAmount) {
    throw new RuntimeException("not implemented!");
  }
  
  @Override
  public long getScaled() {
    throw new RuntimeException("not implemented!");
  }

  @Override
  public float floatValue() {
    throw new RuntimeException("not implemented!");
  }

  @Override
  public double doubleValue() {
    throw new RuntimeException("not implemented!");
  }

  @Override
  public String format() {
    throw new RuntimeException("not implemented!");
  }

  @Override
  public int hashCode() {
    throw new RuntimeException("not implemented!");
  }

  @Override
  public int compareTo(Object o) {
    throw new RuntimeException("not implemented!");
  }

  @Override
  public boolean equals(Object o) {
    throw new RuntimeException("not implemented!");
  }
  
}
