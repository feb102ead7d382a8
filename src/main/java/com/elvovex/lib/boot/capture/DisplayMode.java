package com.elvovex.lib.boot.capture;

/**
 * A named display mode with a size; BaseDisplay.findMode looks modes up by this name.
 */
public interface DisplayMode {

  /**
   * Returns the name of the display mode.
   * @return the name of the display mode.
   */
  String getName();

  /** Same as getName: the display mode's id. */
  default String getId() {
    return getName();
  }

  /**
   * Returns the width of the display mode.
   * @return the width of the display mode.
   */
  int getWidth();

  /**
   * Returns the height of the display mode.
   * @return the height of the display mode.
   */
  int getHeight();
  
}
