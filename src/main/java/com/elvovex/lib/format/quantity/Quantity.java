/*
 * Abstract numeric base whose toString is whatever format returns and whose byte, short and int
 * conversions cast the subclass's longValue, keeping only the low bits; for example, a long of 300
 * gives a byteValue of 44.
 */
package com.elvovex.lib.format.quantity;

/**
 * Generalized number type for either whole numbers or amounts.
 */
public abstract class Quantity extends Number implements Comparable {
  public static final com.elvovex.lib.a.task.ObjectSerializer SERIALIZER = new QuantitySerializer();
  @Override
  public final byte byteValue() {
    return (byte)longValue();
  }

  @Override
  public final short shortValue() {
    return (short)longValue();
  }

  @Override
  public final int intValue() {
    return (int)longValue();
  }

  @Override
  public final String toString() {
    return format();
  }

  public abstract String format();
  
}
