/*
 * Pairs an image source, held as the painter delegate, with a Timespan, so one animation frame
 * carries both its pixels and its duration. The public constructors chain to the private one,
 * defaulting to no image and zero milliseconds.
 */
package com.elvovex.lib.boot.capture;

import com.elvovex.lib.boot.graphics.DelegatingPainter;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * A timed-image used for animation.
 * 
 */
public class TimedImage extends DelegatingPainter implements TimedMedia {

  /** the duration of the image */
  private Timespan time;
  
  public TimedImage() {
    this(null);
  }
  
  public TimedImage(ImageSource image) {
    this(image, 0l);
  }

  public TimedImage(ImageSource image, long millis) {
    this(image, new Timespan(millis));
  }

  private TimedImage(ImageSource image, Timespan time) {
    this.time = time;
    this.delegate = image;
  }
  
  public ImageSource getImage() {
    return (ImageSource)delegate;
  }

  /**
   * Clears the whole image to transparent.
   */
  public void clear() {
    ImageSource image = getImage();
    // Needs an image to be set, and writes a new bitmap of the same size over the full region.
    image.setRegion(0, 0, image.getWidth(), image.getHeight(), Bitmap.create(image.getWidth(), image.getHeight()));
  }
  
  @Override
  public double getSeconds() {
    return time.getSeconds(); 
  }

  /**
   * Updates both seconds and milliseconds, so 1.5 gives 1500 ms. It returns the Timespan, not this
   * image.
   */
  public Timespan setSeconds(double seconds) {
    return time.setSeconds(seconds);
  }

  @Override
  public long getMillis() {
    return time.getMillis(); 
  }

}
