package com.elvovex.lib.boot.input;

/**
 * Common interface for input devices that provide a label.
 */
public interface Focusable {

  /**
   * Label shown for this device.
   */
  public InputLabel getLabel();

}
