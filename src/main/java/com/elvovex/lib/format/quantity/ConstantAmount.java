/*
 * Amount subtype that AmountSerializer tags with byte 0x00 and rebuilds from one long. Its
 * constructor stores nothing, and each overridden method here throws RuntimeException, as does the
 * inherited final longValue, which calls getScaled.
 */
package com.elvovex.lib.format.quantity;

public final class ConstantAmount extends Amount {
  
  public ConstantAmount(long amount) {
  }

  @Override
  public long getRaw() {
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
