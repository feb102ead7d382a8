package com.elvovex.lib.tutor.core;

/**
 * Identifies one answer that completes a layout of a tutor, see Tutor.answer.
 *
 */
public class ArgumentKey {

  private int value;

  public ArgumentKey(int v) {
    this.value = v;
  }

  /**
   * Equal keys have equal values, so value serves as hash.
   */
  public int hashCode() {
    return value;
  }

  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && value == ((ArgumentKey)o).value;
  }
}
