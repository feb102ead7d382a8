/*
 * Keeps one pressed flag per Key, indexed by the key's ordinal, and answers the InputState queries
 * from it; the modifier getters and setters are shorthands over isPressed and setPressed.
 */
package com.elvovex.lib.boot.input;

/** Tracks the state of a keyboards pressed and released keys. */
public class KeyStateTracker implements InputState {
  
  // state of the keyboard
  private boolean[] pressed;
  
  public KeyStateTracker() {
    // initialize up/down state
    pressed = new boolean[Key.all().length];
    for (int i = 0; i < pressed.length; i++) {
      pressed[i] = false;
    }
  }
  
  @Override
  public boolean isPressed(Key key) {
    return pressed[key.ordinal()];
  }
  
  public void setPressed(Key key, boolean pressed) {
    this.pressed[key.ordinal()] = pressed;
  }

  @Override
  public boolean isShift() {
    return this.isPressed(Key.SHIFT);
  }

  public void setShift(boolean shift) {
    this.setPressed(Key.SHIFT, shift);
  }

  @Override
  public boolean isShiftLock() {
    return this.isPressed(Key.SHIFT_LOCK);
  }

  public void setShiftLock(boolean shiftLock) {
    this.setPressed(Key.SHIFT_LOCK, shiftLock);
  }

  @Override
  public boolean isAlter() {
    return this.isPressed(Key.ALTER);
  }

  public void setAlter(boolean alter) {
    this.setPressed(Key.ALTER, alter);
  }

  @Override
  public boolean isControl() {
    return this.isPressed(Key.CONTROL);
  }
  
}
