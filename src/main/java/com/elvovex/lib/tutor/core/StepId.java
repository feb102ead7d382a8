/*
 * Wraps an int so it can serve as a map key. equals and hashCode both use only the value, so two
 * StepIds with the same int are the same key in Tutor's step map.
 */
package com.elvovex.lib.tutor.core;

/**
 * Identifies one tutor step.
 *
 */
public final class StepId {

  private int value;

  public StepId(int v) {
    this.value = v;
  }

  public int getValue() {
    return value;
  }

  public int hashCode() {
    return value;
  }

  public boolean equals(Object o) {
    return o != null && o instanceof StepId && value == ((StepId)o).value;
  }
}
