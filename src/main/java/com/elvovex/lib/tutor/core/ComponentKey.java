package com.elvovex.lib.tutor.core;

/**
 * Identifies one component that the layouts of a tutor put a caption on.
 *
 */
public class ComponentKey {

  private int value;

  /** The answer a click on the component gives, or null. */
  private ArgumentKey answer;

  public ComponentKey(int v) {
    this.value = v;
  }

  /**
   * A key whose component, once clicked, answers the given key (see Tutorials.register).
   */
  public ComponentKey(int v, ArgumentKey answer) {
    this.value = v;
    this.answer = answer;
  }

  public int getValue() {
    return value;
  }

  /** The answer a click on the component gives, or null for none. */
  public ArgumentKey getAnswer() {
    return answer;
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
