package com.elvovex.lib.boot.capture;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.display.ScaleByFactor;
import com.elvovex.lib.boot.display.Scaler;
import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * Keeps the remembered window size so full screen can be left again; subclasses supply the actual
 * mode and window changes.
 */
public abstract class BaseDisplay implements Screen {

  /** the display listener to be used */
  private DisplayListener listener;

  /** the current display window size */
  private int windowWidth;
  private int windowHeight;
  
  /** the scaling filter */
  private Scaler filter = null; 

  private ScaleByFactor pixelMapper = null; 
  
  /**
   * A four-byte buffer, the same per-pixel size used in copyToOffset.
   */
  private byte[] buffer = new byte[4];

  protected BaseDisplay(Scaler filter) {
    this.filter = filter;
  }

  public final void setListener(DisplayListener listener) {
    this.listener = listener;
    // The new listener gets the current size at once, so it does not wait for the next resize to
    // learn it.
    if (listener != null) listener.onResize(getWidth(), getHeight());
  }

  public final DisplayListener getListener() {
    return listener; 
  }

  public ScaleByFactor getPixelMapper() {
    return pixelMapper;
  }

  public void setPixelMapper(ScaleByFactor pixelMapper) {
    this.pixelMapper = pixelMapper;
  }

  public int getWidth() {
    int w; 
    int h; 
    if (this.pixelMapper != null) {
      // use with pixel mapper
      w = this.pixelMapper.scaleWidth(getBaseWidth());
      h = this.pixelMapper.scaleHeight(getBaseHeight());
    } else {
      // use without pixel mapper
      w = getBaseWidth();
      h = getBaseHeight();
    }
    // Both width and height go to the filter because the scaled width may depend on the aspect
    // ratio. With no filter the mapped width is returned as is.
    return this.filter != null? this.filter.scaleWidth(w, h, getScale()): w; 
  }

  public int getHeight() {
    int w; 
    int h; 
    if (this.pixelMapper != null) {
      // use with pixel mapper
      w = this.pixelMapper.scaleWidth(getBaseWidth());
      h = this.pixelMapper.scaleHeight(getBaseHeight());
    } else {
      // use without pixel mapper
      w = getBaseWidth();
      h = getBaseHeight();
    }
    // Mirrors getWidth so the logical size is computed from the same inputs.
    return this.filter != null? this.filter.scaleHeight(w, h, getScale()): h; 
  }

  @Override
  public void copyTo(int x, int y, int width, int height, Bitmap pixmap) {
    // apply copy into offset...
    copyToOffset(x, y, width, height, pixmap, 0, 0);
  }
  
  public void copyToOffset(int x, int y, int width, int height, Bitmap pixmap, int offsetX, int offsetY) {
    // determine the offset to write the buffer into
    byte[] buffer = pixmap.getData();
    // Four bytes per pixel, e.g. a 100-wide pixmap at offset (10, 2) starts at byte (100*2+10)*4 =
    // 840.
    int offset = (pixmap.getWidth()*offsetY + offsetX)*4; 
    // The stride is counted in pixels, not bytes.
    int stride = pixmap.getWidth();
    
    // make sure using offsets reduces the output size (not the case for full-screen)
    if (offsetX + width > pixmap.getWidth()) width = pixmap.getWidth() - offsetX; // crop width
    // Width and height are cropped so the copy stays inside the pixmap; they are never enlarged.
    if (offsetY + height > pixmap.getHeight()) height = pixmap.getHeight() - offsetY; // crop height
    
    // copy from display into pixmap buffer
    copyToBuffer(x, y, width, height, buffer, offset, stride);   
  }

  /**
   * Returns a supported display mode based on its name or null if no display mode was found.
   * @param name is the name of the display mode (e.g. "svga")
   * @return the display mode with the given name or if not found then null
   */
  public final DisplayMode findMode(String name) {
    // A null name always yields null instead of matching a mode with a null name.
    if (name != null) {
      for (int i = 0; i < getModeCount(); i++) {
        if (name.equals(getModeAt(i).getName())) return getModeAt(i);
      }
    }
    
    // not found
    return null;
  }


  public final void enterFullScreen() throws TaskException {
    // Re-applies the current mode; it still fails when full screen is unsupported.
    setMode(getCurrentMode()); // basically switch/restart
  }

  public final void setMode(DisplayMode mode) throws TaskException {
    // make sure full screen is supported
    if (!isFullScreenSupported()) throw new TaskException("Changing to full screen mode not supported.");
    
    // store window size (unless it was already in full-screen)
    if (!isFullScreen()) {
      // The windowed size is saved only when leaving windowed mode, so switching between
      // full-screen modes keeps the original window size for exitFullScreen.
      this.windowWidth = getBaseWidth();
      this.windowHeight = getBaseHeight();
    }
    
    // set the mode
    applyMode(mode);
  }
  
  public final void exitFullScreen() throws TaskException {
    // only need exiting full-screen if is currently in full-screen mode...
    if (isFullScreen()) {
      // make sure resizing is supported and set window size
      setWindowSize(windowWidth, windowHeight);
    }
  }

  /**
   * Restoring the same size as the saved window size is allowed even on a non-resizable window.
   */
  public final void setWindowSize(int width, int height) throws TaskException {
    // make sure window mode is supported
    if (!isWindowedSupported()) throw new TaskException("Changing to window mode not supported.");
    
    // make sure window resize is supported
    if (!isWindowResizable() && (width != windowWidth || height != windowHeight)) throw new TaskException("Changing the window size not supported.");
    
    // resize window
    applyWindowSize(width, height);
  }
  
  protected abstract void applyWindowSize(int width, int height);

  protected abstract void applyMode(DisplayMode mode);

}
