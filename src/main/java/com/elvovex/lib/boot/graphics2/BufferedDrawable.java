/*
 * Lets code draw into a rectangular region of a GL texture in two ways: by copying raw pixel bytes
 * straight into the texture, or by forwarding line, shape, text and image calls to a GlUtil
 * renderer built over that texture. Byte copies flush the renderer first and turn the region's
 * top-down coordinates into the texture's bottom-up rows. The renderer follows the reference count
 * inherited from Drawable: release disposes it only when that count reaches zero, so no drawing
 * call may come after the final release.
 */
package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BlendMode;
import com.elvovex.lib.boot.graphics.FrameSource;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.boot.graphics.Toggleable;

public class BufferedDrawable extends Drawable implements ImageSource {

  /**
   * Package-private constructor; the renderer is sized to the whole texture rather than to this
   * region's width and height.
   */
  BufferedDrawable(GlTexture s, int originX, int originY, int width, int height) {
    super(s, originX, originY, width, height);
    
    // create renderer for given surface
    RenderTarget buffer = new RenderTarget(s.getId());
    renderer = new GlUtil(buffer);
    renderer.setSize(s.getTextureWidth(), s.getTextureHeight(), false);
    // Cached once because writePixels needs it on every copy to turn top-down y into bottom-up
    // rows.
    surfaceHeight = s.getTextureHeight();
  }
  
  // ----- CONFIGURING RENDERER -----

  private GlUtil renderer;
  
  /**
   * Height of the whole surface, used to flip rows into bottom-up order.
   */
  private final int surfaceHeight;
  
  private byte[] colorBytes = new byte[4];
  
  
  // ----- DRAWING FUNCTIONALITY -----
  
  public void drawBytes(int srcX, int srcY, int srcW, int srcH, byte[] bytes, int start, int lineStride) {
    // Copies first and then hands the array to BytePool, so the caller must not use bytes after
    // this call returns.
    writePixels(srcX, srcY, srcW, srcH, bytes, start, lineStride);
    // release the byte array
    BytePool.release(bytes);
  }
  
  /**
   * @param srcX The x destination coordinate to draw into where 0 maps to the top left of the drawable.
   * @param srcY The y destination coordinate to draw into where 0 maps to the top left of the drawable.
   * @param srcW The destination width to draw into where 1 maps to one full pixel width.
   * @param srcH The destination height to draw into where 1 maps to one full pixel height.
   * @param bytes The buffer to draw from.
   */
  public void writePixels(int srcX, int srcY, int srcW, int srcH, byte[] bytes, int start, int lineStride) {
    // transfer data
    renderer.bindAndFlush();
    // Region-local coordinates become texture coordinates by adding the origin: with origin (5, 8)
    // and srcX 3, srcY 2 the copy targets column 8, row 10 counted from the top.
    int screenX = getOriginX() + srcX;
    int screenY = getOriginY() + srcY;
    // Flips y to bottom-up rows: with surface height 100, screenY 10 and srcH 20, the copy starts at row
    // 70. Queued renderer output was flushed first so the copy lands after it.
    renderer.getRenderTarget().drawBytes(screenX, surfaceHeight - (screenY + srcH), srcW, srcH, bytes, start, lineStride, false);
  }
  
  public void drawImageRegion(int srcX, int srcY, int srcW, int srcH, Bitmap image, int subX, int subY) {
    byte[] imageData = image.getData();
    // Offset of pixel (subX, subY) at four bytes per pixel: for an image 50 wide with subX 40 and
    // subY 2 this is (2*50+40)*4 = 560.
    int start = (subY * image.getWidth() + subX) * 4;
    int lineStride = image.getWidth();
    // Width and height are clamped to what is left of the image past the sub-origin: image width
    // 50, subX 40 and srcW 20 copy only 50-40 = 10 columns. The image's own data array goes into
    // drawBytes, which releases it to BytePool.
    drawBytes(srcX, srcY, subX + srcW > image.getWidth() ? image.getWidth()-subX : srcW, subY + srcH > image.getHeight() ? image.getHeight() - subY : srcH, imageData, start, lineStride);
  }
  
  @Override
  public Bitmap getRegion(int x, int y, int x2, int y2) {
    // Creates a bitmap of x2 by y2 and passes it through setRegion, which copies its pixels into
    // this drawable at (x, y); that bitmap is then returned.
    Bitmap image = Bitmap.create(x2, y2);
    setRegion(x, y, x2, y2, image);
    return image;
  }

  @Override
  public void setRegion(int x, int y, int destX, int destY, Bitmap image) {
    // Copies the image from its top-left corner; destX and destY act as the copy width and height,
    // and drawImageRegion clamps them to the image size.
    drawImageRegion(x, y, destX, destY, image, 0, 0);
  }
  
  // ----- RENDERER -----
  
  // forward the renderer

  @Override
  public final void begin() {
    // Each forwarding method passes its arguments unchanged to the renderer; unlike writePixels,
    // none of them adds originX or originY.
    renderer.begin();
  }
  
  @Override
  public final void translate(float x, float y) {
    renderer.translate(x, y);
  }
  
  @Override
  public final void endTranslate() {
    renderer.endTranslate();
  }
  
  @Override
  public final void rotate(float angle) {
    renderer.rotate(angle);
  }

  
  @Override
  public final void rotate(float angle, float x, float y) {
    renderer.rotate(angle, x, y);
  }
  
  @Override
  public final void endRotate() {
    renderer.endRotate();
  }
  
  @Override
  public final void setGray(float gray) {
    renderer.setGray(gray);
  }
  
  @Override
  public final void setRgb(float r, float g, float b) {
    renderer.setRgb(r, g, b);
  }
  
  @Override
  public final void scale(float x, float y) {
    renderer.scale(x, y);
  }
  
  @Override
  public final void scale(float x, float y, float centerX, float centerY) {
    renderer.scale(x, y, centerX, centerY);
  }

  
  @Override
  public final void pushClip(float minX, float maxX, float minY, float maxY) {
    renderer.pushClip(minX, maxX, minY, maxY);
  }
  
  @Override
  public final void endScale() {
    renderer.endScale();
  }
  
  @Override
  public final void shear(float x, float y) {
    renderer.shear(x, y);
  }
  
  @Override
  public final void endShear() {
    renderer.endShear();
  }
  
  @Override
  public final void setTint(float gray) {
    renderer.setTint(gray);
  }
  
  @Override
  public final void setRgba(float r, float g, float b, float alpha) {
    renderer.setRgba(r, g, b, alpha);
  }

  
  @Override
  public final void setArgb(int argb) {
    renderer.setArgb(argb);
  }
  
  @Override
  public final void popColor() {
    renderer.popColor();
  }
  
  @Override
  public void pushPaint(BlendMode blendMode) {
    // pushPaint, popPaint and the first three drawImage overloads are the only forwarding methods
    // not declared final, so subclasses may override them.
    renderer.pushPaint(blendMode);
  }
  
  @Override
  public void popPaint() {
    renderer.popPaint();
  }
  
  @Override
  public final void fillRectTint(float x, float y, float width, float height) {
    renderer.fillRectTint(x, y, width, height);
  }

  
  @Override
  public final void popClip() {
    renderer.popClip();
  }
  
  @Override
  public final void drawLine(float x1, float y1, float x2, float y2, int color) {
    renderer.drawLine(x1, y1, x2, y2, color);
  }
  
  @Override
  public final void drawLine(float x1, float y1, float x2, float y2, boolean endTip, int color) {
    renderer.drawLine(x1, y1, x2, y2, endTip, color);
  }
  
  @Override
  public final void drawLine(float x1, float y1, float x2, float y2, Shading shading) {
    renderer.drawLine(x1, y1, x2, y2, shading);
  }
  
  @Override
  public final void drawText(Toggleable text, int color) {
    renderer.drawText(text, color);
  }
  
  @Override
  public final void fillRect(float x, float y, float width, float height, int color) {
    renderer.fillRect(x, y, width, height, color);
  }

  @Override
  public final void drawRect(float x, float y, float width, float height, int color) {
    renderer.drawRect(x, y, width, height, color);
  }
  
  @Override
  public final void drawShape(FrameSource shape, int color) {
    renderer.drawShape(shape, color);
  }
  
  @Override
  public final void drawShape(FrameSource shape, Shading shading) {
    renderer.drawShape(shape, shading);
  }
  
  @Override
  public final void drawShape(FrameSource shape, ScalableBitmap image, int color) {
    renderer.drawShape(shape, image, color);
  }
  
  @Override
  public final void fillRectTint(float x, float y, float width, float height, int color) {
    renderer.fillRectTint(x, y, width, height, color);
  }
  
  @Override
  public final void fillRect(float x, float y, float width, float height, Shading shading) {
    renderer.fillRect(x, y, width, height, shading);
  }
  
  @Override
  public final void drawLine(float x1, float y1, float x2, float y2, ScalableBitmap image) {
    renderer.drawLine(x1, y1, x2, y2, image);
  }
  
  @Override
  public void drawImage(Scalable image, float x, float y) {
    renderer.drawImage(image, x, y);
  }
  
  @Override
  public void drawImage(Scalable image, float x, float y, int color) {
    renderer.drawImage(image, x, y, color);
  }
  
  @Override
  public void drawImage(Scalable image, float x, float y, float width, float height) {
    renderer.drawImage(image, x, y, width, height);
  }
  
  @Override
  public final void drawImage(Scalable image, float x, float y, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight) {
    renderer.drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight);
  }
  
  @Override
  public final void drawImage(Scalable image, float x, float y, float width, float height, float srcX, float srcY, float srcWidth, float srcHeight, int color) {
    renderer.drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight, color);
  }

  @Override
  public void release() {
    // The base call decrements the count and, once it reaches zero, flushes shared resources and
    // disposes the texture before the renderer is disposed here.
    super.release();
    
    // cleanup renderer
    if (refCount == 0) {
      renderer.dispose();
      // With the renderer nulled, any drawing call after the final release throws
      // NullPointerException; a further release only drives the count below zero.
      renderer = null;
    }
  }

}
