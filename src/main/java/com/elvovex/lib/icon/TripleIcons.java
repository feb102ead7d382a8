/*
 * Cuts one scalable image into three side-by-side pictures of equal width and full height. Each
 * getter returns one of those regions.
 */
package com.elvovex.lib.icon;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;

/**
 * Contructor must set the icon to a scalable triple-image (3 x (w h)).
 */
public class TripleIcons {
    
  private Picture first;
  
  private Picture second;
  
  private Picture third;
  
  public TripleIcons() {
    throw new RuntimeException("Default icons not available.");
  }
  
  public TripleIcons(Scalable icon) {
    // Integer division: a width of 61 gives strips 20 wide at x 0, 20 and 40, and the last pixel
    // column is dropped.
    int w = icon.getWidth() / 3; // width
    int h = icon.getHeight();    // height
    // Every region starts at y 0 and spans the full height.
    this.first = new ImageDrawable(icon, 0 * w, 0, w, h);
    this.second = new ImageDrawable(icon, 1 * w, 0, w, h);
    this.third = new ImageDrawable(icon, 2 * w, 0, w, h);
  }
  
  /**
   * The left region, starting at x 0.
   */
  public Picture getFirst() {
    return first;
  }
  
  public Picture getSecond() {
    return second;
  }
  
  /**
   * The right region, starting at x 2 * w.
   */
  public Picture getThird() {
    return third;
  }

}
