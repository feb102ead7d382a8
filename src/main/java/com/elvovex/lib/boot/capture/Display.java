package com.elvovex.lib.boot.capture;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.boot.display.ScaleByFactor;
import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * Provides access to the display.
 * 
 */
public interface Display {

  /**
   * Return the current pixel-scaling applied to the display. Display scale refers to how many
   * display pixels correspond to one logical "point" (core) pixel.
   * @return the display pixel scaling used
   */
  float getScale();

  /**
   * Returns the supported display mode at the specified index. The index must be a value between zero inclusive and the total number of supported
   * display modes.
   * @param index is the zero-based index to the display mode
   * @return the array element at the specified index, if the index is valid
   */
  DisplayMode getModeAt(int index);

  /**
   * Returns a supported display mode with the given name, or null if no display mode was found.
   * @param name is the name of the display mode (e.g. "svga")
   * @return the display mode with the given name, if found otherwise null
   */
  DisplayMode findMode(String name);

  /**
   * Copies the surface contents of the given region into the specified pixmap.
   * @param x is the upper-left corner in the X-axis in logical coordinates
   * @param y is the upper-left corner in the Y-axis in logical coordinates
   * @param width is the region width in logical coordinates
   * @param height is the region height in logical coordinates
   * @param pixmap the target pixmap.
   */
  void copyTo(int x, int y, int width, int height, Bitmap pixmap);

  /**
   * Copies the surface contents of the given region into the specified buffer.
   * @param x is the upper-left corner in the X-axis in logical coordinates
   * @param y is the upper-left corner in the Y-axis in logical coordinates
   * @param width is the region width in logical coordinates
   * @param height is the region height in logical coordinates
   * @param buffer the pre-allocated pixel buffer
   * @param offset the offset in the buffer at which to save the image
   * @param stride the number of pixels per row in the buffer
   */
  void copyToBuffer(int x, int y, int width, int height, byte[] buffer, int offset, int stride);

  /**
   * Unlike most methods here, this one has no documented contract in this interface.
   */
  void addFrame(ColorBlindness colorBlindness);
  
  /**
   * A null mapper leaves the base size unscaled in BaseDisplay.getWidth and getHeight.
   */
  void setPixelMapper(ScaleByFactor pixelMapper);
  
  /**
   * Sets the listener for the display.
   * @param listener the listener for receiving events or null.
   */
  void setListener(DisplayListener listener);

  /**
   * Sets the given full-screen display mode. Will throw an exception if full screen is not supported.
   * @param mode is the full-screen mode to set.
   * @throws TaskException if changing to full-screen failed or not supported.
   */
  void setMode(DisplayMode mode) throws TaskException;
  
  /**
   * Returns the logical display width. Widths adjusted for pixel scaling so that they
   * match the logical UI pixels.
   */
  int getWidth();

  /**
   * Returns the logical display height. Heights adjusted for pixel scaling so that they
   * match the logical UI pixels.
   */
  int getHeight();

  /**
   * Returns the physical display width.
   */
  int getBaseWidth();

  /**
   * Returns the physical display height.
   */
  int getBaseHeight();

  /**
   * Returns the number of bits per pixel.
   * @return the number of bits per pixel.
   */
  int getDepth();

  /**
   * Returns the nominal rate at which the frame buffer is being updated.
   * @return the frame-rate in Hz.
   */
  int getFrameRate();

  /**
   * @return the current display mode.
   */
  DisplayMode getCurrentMode();

  /**
   * Returns the number of display modes supported.
   * @return the number of supported display modes
   */
  int getModeCount();

  /**
   * @return true if the application is currently running in full screen mode; otherwise false.
   */
  boolean isFullScreen();

  /**
   * @return true if full screen is supported otherwise false.
   */
  boolean isFullScreenSupported();

  /**
   * Tries to enter full screen mode, with the current display mode.
   * @throws TaskException if changing to full-screen failed or not supported.
   */
  void enterFullScreen() throws TaskException;

  /**
   * @return true if window mode is supported otherwise false.
   */
  boolean isWindowedSupported();

  /**
   * @return true if window is resizable and setting the window size is supported otherwise false.
   */
  boolean isWindowResizable();

  /**
   * Exists full screen mode by restoring the normal window mode.
   * @throws TaskException if changing to window mode failed or not supported.
   */
  void exitFullScreen() throws TaskException;

  /**
   * Returns if the application is currently active (in focus) otherwise false.
   * @return true is active (in focus) otherwise false
   */
  boolean isActive();

  /** Same as getCurrentMode: the mode the desktop runs at. */
  default DisplayMode getDesktopMode() {
    return getCurrentMode();
  }

  /** Same as setMode: goes full screen in the given mode. */
  default void setFullscreen(DisplayMode mode) throws TaskException {
    setMode(mode);
  }

  /** Same as exitFullScreen. */
  default void setWindowed() throws TaskException {
    exitFullScreen();
  }

  /** Same as setPixelMapper. */
  default void setScale(ScaleByFactor pixelMapper) {
    setPixelMapper(pixelMapper);
  }

}
