package com.elvovex.lib.boot.capture;

/**
 * Receives size changes and added frames from a Display.
 */
public interface DisplayListener {

  /**
   * Called when the display has changed in size.
   * @param width is the new canvas/window width
   * @param height is the new canvas/window height
   */
  void onResize(int width, int height);

  /**
   * Called when a frame has been added that requires update.
   * @param frame is the additional frame that was added.
   */
  void onFrame(TimedMedia frame);

}
