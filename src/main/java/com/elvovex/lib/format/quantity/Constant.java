/*
 * Declares a WholeNumber subtype whose constructor keeps nothing from its argument and whose every
 * override, including equals, hashCode and compareTo, throws RuntimeException. Quantity's toString
 * and int conversions go through format and getWholeValue, and WholeNumberSerializer reads
 * getRawValue, so those paths throw for it as well.
 */
package com.elvovex.lib.format.quantity;

/**
 * A whole number implementation whose value accessors are not implemented.
 */
public final class Constant extends WholeNumber {
  
  public Constant(int value) {
  }
  
  @Override
  public int getRawValue() {
    throw new RuntimeException("not implemented!");
  }
  
  @Override
  public int getWholeValue() {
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
  public int compareTo(Object other) {
    throw new RuntimeException("not implemented!");
  }
  
  @Override
  public boolean equals(Object other) {
    throw new RuntimeException("not implemented!");
  }
  
}
