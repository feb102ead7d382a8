/*
 * Knob roles; only INPUT knobs may carry a character or Key.
 */
package com.elvovex.lib.boot.input;

/** Types of keys. */
public enum KnobType {
  INPUT, SHIFT, ALTER, ELECT, CLOSE;
  private static final KnobType[] TYPES = KnobType.values();
}
