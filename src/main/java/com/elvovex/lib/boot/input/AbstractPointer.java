package com.elvovex.lib.boot.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract basic implementation of a generic pointer widget in a graphical user interface.
 *  
 */
public abstract class AbstractPointer implements ResourceLoader, Component {
  
  /** The string to be used for GUI's. */
  @Override
  public final InputLabel getLabel() {
    // Final so every pointer reports the shared Pointer label.
    return defaultLabel;
  }
  
  protected AbstractPointer() {
  }
  
  // sub-components receiving updates and scaling
  private List components = new ArrayList();
  
  private int x = 0;
  private int y = 0;
  
  private boolean pressed = false;
  
  private boolean focused = false;
  
  
  @Override
  public final void addComponent(Component component) {
    // Duplicates are allowed and would receive every update twice.
    this.components.add(component);
  }
  
  @Override
  public final void removeComponent(Component component) {
    this.components.remove(component);
  }
  
  /**
   * Returns the current x position of the pointer.
   */
  @Override
  public int getX() {
    return x;
  }
  
  /**
   * Returns the current y position of the pointer.
   */
  @Override
  public int getY() {
    return y;
  }
  
  /**
   * Returns whether or not a mouse button/joystick button/pen contact is pressed.
   */
  public boolean isPressed() {
    return pressed;
  }
  
  /**
   * Returns whether or not this pointer is focused.
   */
  public boolean isFocused() {
    return focused;
  }
  
  /** Updates the internal state and the states of all components. */
  @Override
  public void update(boolean pressed, boolean focused, int x, int y) {
    // Own state is stored before forwarding, so components may read this pointer consistently
    // during the callback.
    this.x = x;
    this.y = y;
    this.pressed = pressed;
    this.focused = focused;
    // update components
    for (int i = 0; i < components.size(); i++) {
      ((Component)components.get(i)).update(pressed, focused, x, y);
    }
  }
  
  /**
   * Set the scaling of this cursor component and forward to all managed sub-components.
   * @param scale
   */
  @Override
  public void setScale(float scale) {
    // forward scaling to all components
    for (int i  = 0; i < components.size(); i++) {
      ((Component)components.get(i)).setScale(scale);
    }
  }
  

  // the feedback sound started with play, until stop ends it
  private com.elvovex.lib.boot.audio.Sound2 feedback;

  @Override
  public void play(com.elvovex.lib.boot.audio.Sound2 sound) {
    stop();
    this.feedback = sound;
    if (sound != null) {
      sound.play();
    }
  }

  @Override
  public void stop() {
    if (this.feedback != null) {
      this.feedback.stop();
      this.feedback = null;
    }
  }
}
