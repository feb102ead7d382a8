package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * Pointer is a mouse, pen, or anything else controlling the cursor on screen. 
 */
public interface ResourceLoader extends Focusable {
  
  /**
   * Shared label returned by every pointer.
   */
  public static final InputLabel defaultLabel = new InputLabel("Mouse[i18n]: Mouse");
  
  /** Returns the x position of the cursor. */
  public int getX();
  
  /** Returns the y position of the cursor. */
  public int getY();
  
  /**
   * Creates the cursor with the given frames, durations, and hotspot image offset.
   */
  public Tickable createCursor(Bitmap[] frames, int[] durations, int hotX, int hotY);
  
  /** Sets the active cursor state. */
  public void setState(Tickable state);
  
  /** Adds a component listener to this mouse pointer. */
  public void addComponent(Component component);
  
  /** Removes a component listener from this mouse pointer. */
  public void removeComponent(Component component);
  
  /**
   * Resets pointer state.
   */
  public void reset();
  
  /**
   * Releases pointer resources.
   */
  public void dispose();
  

  /** Shows the given cursor, as setState. */
  public default void setCursor(Tickable cursor) {
    setState(cursor);
  }

  /** Goes back to the plain cursor, as reset. */
  public default void resetCursor() {
    reset();
  }

  /** Plays the sound as feedback of what the pointer is over; stop() ends it. */
  public void play(com.elvovex.lib.boot.audio.Sound2 sound);

  /** Stops the feedback sound started with play, if any. */
  public void stop();
}
