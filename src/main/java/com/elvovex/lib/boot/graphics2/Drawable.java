/*
 * Describes a rectangle at an origin inside a GlTexture and counts references to it. retain adds
 * one to the count and release subtracts one. When the count reaches zero, release flushes the
 * shared ImageFactory.resources and then disposes the texture. As a scalable image, it draws its
 * whole area stretched to the requested size.
 */
package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.graphics.AbstractScalable;
import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * Rectangular region of a GlTexture with a reference count that starts at 1 for the creator.
 */
public class Drawable extends AbstractScalable {
  
  GlTexture surface;
  int originX;
  int originY;
  protected int width;
  protected int height;
  
  /**
   * Starts at 1 for the creator; only the step down to exactly zero disposes the texture.
   */
  protected int refCount;
  
  Drawable(GlTexture s, int originX, int originY, int width, int height) {
    this.surface = s;
    this.originX = originX;
    this.originY = originY;
    this.width = width;
    this.height = height;
    
    this.refCount = 1;
  }

  public GlTexture getSurface() {
    return surface;
  }
  
  public final int getOriginX() {
    return originX;
  }
  
  public final int getOriginY() {
    return originY;
  }
  
  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final int getHeight() {
    return height;
  }
  
  // ----- SCALABLE IMAGE -----

  @Override
  public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double rad) {
    // Uses the full width by height of this region as the source rectangle, scaled to the
    // requested size at (x, y).
    graphics.drawImage(this, x, y, width, height, 0.0f, 0.0f, this.width, this.height);
  }
  
  // ----- RESOURCE FUNCTIONALITY -----
  
  @Override
  public void retain() {
    refCount++;
  }
  
  @Override
  public void release() {
    refCount--;
    if (refCount == 0) {
      // make sure all that is there is gone
      ImageFactory.resources.bindAndFlush();
      surface.dispose();
    }
  }

}
