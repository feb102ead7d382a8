package com.elvovex.lib.boot.input;

/**
 * The state of "special" keys: shift, alter, control.
 */
public interface InputState {

  /**
   * Shared default state instance.
   */
  InputState NONE = new KeyStateTracker();

  /** Returns TRUE if SHIFT key is currently pressed. */
  boolean isShift();

  /** Returns TRUE the specified Key is currently pressed. */
  boolean isPressed(Key key);

  /** Returns TRUE if SHIFT LOCK key is currently pressed. */
  boolean isShiftLock();

  /** Returns TRUE if ALTER key is currently pressed. */
  boolean isAlter();

  /** Returns TRUE if CONTROL key is currently pressed. */
  boolean isControl();

  /** Same as isPressed. */
  default boolean isDown(Key key) {
    return isPressed(key);
  }

  /** Whether SHIFT, ALTER or CONTROL is pressed. */
  default boolean hasModifier() {
    return isShift() || isAlter() || isControl();
  }

  /** Same as isControl. */
  default boolean isCtrlDown() {
    return isControl();
  }

  /** Whether the least of two choices is asked for: SHIFT is pressed, as isShift. */
  default boolean isMinimum() {
    return isShift();
  }

  /** Same as hasModifier: SHIFT, ALTER or CONTROL is pressed. */
  default boolean isModifierDown() {
    return hasModifier();
  }
}
