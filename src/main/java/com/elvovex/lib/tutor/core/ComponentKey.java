package com.elvovex.lib.tutor.core;

/**
 * Identifies one component that the layouts of a tutor put a caption on.
 *
 */
public class ComponentKey {

  private int value;

  public ComponentKey(int v) {
    this.value = v;
  }

  /**
   * Equal keys have equal values, so value serves as hash.
   */
  public int hashCode() {
    return value;
  }

  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && value == ((ComponentKey)o).value;
  }
}
