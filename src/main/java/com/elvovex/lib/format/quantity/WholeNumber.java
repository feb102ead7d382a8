/*
 * Abstract integer-like quantity exposing a raw int and a whole int; the final longValue widens
 * getWholeValue, so a Thousandths with raw 2750 converts to 2.
 */
package com.elvovex.lib.format.quantity;

/**
 * Generalized whole number type.
 */
public abstract class WholeNumber extends com.elvovex.lib.format.quantity.Quantity {
  public static final com.elvovex.lib.a.task.ObjectSerializer WHOLE_NUMBER_SERIALIZER = new WholeNumberSerializer();
  public abstract int getRawValue();
  public abstract int getWholeValue();

  @Override
  public final long longValue() {
    return getWholeValue();
  }
  
}
