package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;

public abstract class Amount extends Quantity {

  /**
   * Shared serializer that writes a type byte before the value so it can read back the right
   * subclass.
   */
  public static final ObjectSerializer AMOUNT_SERIALIZER = new AmountSerializer();
    
  /**
   * Returns the raw underlying amount.
   * @return The raw amount.
   */
  public abstract long getRaw();
  
  /**
   * Returns the number scaled to its whole unit (e.g. cents into €).
   * @return The whole unit of this number.
   */
  public abstract long getScaled();
  
  @Override
  public final long longValue() {
    // longValue is the scaled whole-unit value, not the raw one; subclasses cannot override this.
    return getScaled();
  }
  
}
