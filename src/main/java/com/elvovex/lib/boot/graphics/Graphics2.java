package com.elvovex.lib.boot.graphics;

/**
 * Represents graphics and controls the rendering process. begin() is called at the
 * beginning of the rendering process and endFrame() when the rendering is finished.
 * 
 */
public interface Graphics2 {

	/**
	 * Sets the current line width.
	 * @param width the width in pixel.
	 */
	public void setLineWidth(float width);
	
	/**
	 * Relative translation of drawing.
	 * @param x the x coordinate at which to start drawing.
	 * @param y the y coordinate at which to start drawing.
	 */
	public void translate(float x, float y);
	
	/**
	 * Relative scaling of drawing.
	 * @param scaleX the scaling of the drawing.
	 * @param centerX the x coordinate at which to center the drawing.
	 * @param centerY the y coordinate at which to center the drawing.
	 */	
	public void scale(float scaleX, float centerX, float centerY);
	
	/**
	 * Draws a line from (x1, y1) to point (x2, y2) in the current color.
	 * @param x1 the x start coordinate of this line.
	 * @param y1 the y start coordinate of this line.
	 * @param x2 the x end coordinate of this line.
	 * @param y2 the y end coordinate of this line.
	 */	
	public void drawLine(float x1, float y1, float x2, float y2);
	
	/**
	 * Draws a line from (x1, y1) to point (x2, y2) in the color provided.
	 * @param x1 the x start coordinate of this line.
	 * @param y1 the y start coordinate of this line.
	 * @param x2 the x end coordinate of this line.
	 * @param y2 the y end coordinate of this line.
	 * @param smooth if the line should be drawn in a smooth way or faster unoptimized way.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */
	public void drawLine(float x1, float y1, float x2, float y2, boolean smooth, int argb);

	/**
	 * Draws a line from (x1, y1) to point (x2, y2) in the color provided.
	 * @param x1 the x start coordinate of this line.
	 * @param y1 the y start coordinate of this line.
	 * @param x2 the x end coordinate of this line.
	 * @param y2 the y end coordinate of this line.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */
	public void drawLine(float x1, float y1, float x2, float y2, int argb);
	 
	/**
	 * Draws a line from (x1, y1) to point (x2, y2) in the shading.
	 * @param x1 the x start coordinate of this line.
	 * @param y1 the y start coordinate of this line.
	 * @param x2 the x end coordinate of this line.
	 * @param y2 the y end coordinate of this line.
	 * @param shading the shading to use.
	 */	
	public void drawLine(float x1, float y1, float x2, float y2, Shading shading);
	
	/**
	 * Draws a line from point (x1, y1) to point (x2, y2) using the provided pattern.
	 * @param x1 the x start coordinate of this line.
	 * @param y1 the y start coordinate of this line.
	 * @param x2 the x end coordinate of this line.
	 * @param y2 the y end coordinate of this line.
	 * @param pattern the color pattern to use.
	 */
	public void drawLine(float x1, float y1, float x2, float y2, ScalableBitmap pattern);

	/**
	 * Sets a specific font to be used for subsequent calls.
	 * @param mode the font to set.
	 */
	public void setFont(BlendMode mode);	
	
	 /**
	 * Draws an image onto this graphics target.
	 * @param image the image to draw.
	 * @param x the x coordinate at which to start drawing.
	 * @param y the y coordinate at which to start drawing.
	 */
	public void drawImage(Scalable image, float x, float y);
	
	/**
	 * Draws an image onto this graphics target, scaling it
	 * to the requested size if necessary.
	 * @param image the image to draw.
	 * @param x the x coordinate at which to start drawing.
	 * @param y the y coordinate at which to start drawing.
	 * @param width the width to which to scale the image.
	 * @param height the height to which to scale the image.
	 */
	public void drawImage(Scalable image, float x, float y, float width, float height);
	
	/**
	 * Draws an image onto this graphics target, scaling it
	 * to the requested size if necessary.
	 * @param image the image to draw.
	 * @param x the x coordinate at which to start drawing.
	 * @param y the y coordinate at which to start drawing.
	 * @param width the width to which to scale the image.
	 * @param height the height to which to scale the image.
	 * @param srcX the x source position where to start copying from the image.
	 * @param srcY the y source position where to start copying from the image.
	 * @param srcWidth the source width to copy from the image.
	 * @param srcHeight the source height to copy from the image.
	 */
	public void drawImage(Scalable image, float x, float y, float width, float height, 
			float srcX, float srcY, float srcWidth, float srcHeight);

	/**
	 * Draws an image onto this graphics target, scaling it
	 * to the requested size if necessary.
	 * @param image the image to draw.
	 * @param x the x coordinate at which to start drawing.
	 * @param y the y coordinate at which to start drawing.
	 * @param width the width to which to scale the image.
	 * @param height the height to which to scale the image.
	 * @param srcX the x source position where to start copying from the image.
	 * @param srcY the y source position where to start copying from the image.
	 * @param srcWidth the source width to copy from the image.
	 * @param srcHeight the source height to copy from the image.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */
	public void drawImage(Scalable image, float x, float y, float width, float height, 
			float srcX, float srcY, float srcWidth, float srcHeight, int argb);

	/**
	 * Draws an image onto this graphics target.
	 * @param image the image to draw.
	 * @param x the x coordinate at which to start drawing.
	 * @param y the y coordinate at which to start drawing.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */
	public void drawImage(Scalable image, float x, float y, int argb);
	
	/**
	 * Draws the text using the current font.
	 * @param text the text to draw.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */
	public void drawText(Toggleable text, int argb);
	
	/**
	 * Fills/paints the specified shape in the color provided.
	 * @param shape the shape to fill.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */	
	public void drawShape(FrameSource shape, int argb);

	/**
	 * Draws the given shape using the shading provided.
	 * @param shape the shape to fill.
	 * @param shading the shading to use.
	 */	
	public void drawShape(FrameSource shape, Shading shading);
	
	/**
	 * Draws the given shape using the pattern and color provided.
	 * @param shape the shape to fill.
	 * @param pattern the pattern to use.
	 * @param edge the color to use (ARGB mode, full alpha = 0xFF.....).
	 */	
	public void drawShape(FrameSource shape, ScalableBitmap pattern, int edge);

	/**
	 * Sets the color at which to paint from now on. This is the ARGB color mode where
	 * any parts are specified by 1 byte for Alpha, Red, Green and Blue. The color is
	 * blended with the current color and pushed on a color stack; popColor() reverts it.
	 * @param argb the color and alpha to set (ARGB mode).
	 */
	public void setArgb(int argb);

	/**
	 * Sets the gray at which to paint from now on, same as setGrayAlpha(gray, gray).
	 * @param gray the gray should be from 0 for pure black to 1 for pure white.
	 * @see setGrayAlpha
	 */
	public void setGray(float gray);
	
	/**
	 * Sets the gray at which to paint from now on combined with the alpha.
	 * @param gray the gray level from 0 for pure black to 1 for pure white.
	 * @param alpha the alpha from 0 for pure invisible to 1 for pure opaque.
	 * @see setArgb
	 */
	public void setGrayAlpha(float gray, float alpha);
	
	/**
	 * Sets the color from the r, g, and b levels from 0 to 1.
	 * @param r the red level from 0 for pure black to 1 for pure white.
	 * @param g the green level from 0 for pure black to 1 for pure white.
	 * @param b the blue level from 0 for pure black to 1 for pure white.
	 */	
	public void setRgb (float r, float g, float b);
	
	/**
	 * Sets the color at which to paint from now on. The four levels from 0 to 1 are packed,
	 * in the order of the parameters, into the alpha, red, green and blue bytes of an
	 * ARGB color which is then set like setArgb().
	 * @see setArgb
	 */	
	public void setRgba(float r, float g, float b, float a);

	/**
	 * Fill the given rectangle from the (x,y) coordinates with the given with and height in the color provided.
	 * @param x the top left corner of the region to fill.
	 * @param y the top left corner of the region to fill.
	 * @param width the width of the rectangle.
	 * @param height the height of the rectangle.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */	
	public void fillRect(float x, float y, float width, float height, int argb);
	
	/**
	 * Fill the given rectangle from the (x,y) coordinates with the given with and height with the shading.
	 * @param x the top left corner of the region to fill.
	 * @param y the top left corner of the region to fill.
	 * @param width the width of the rectangle.
	 * @param height the height of the rectangle.
	 * @param shading the shading to use.
	 */
	public void fillRect(float x, float y, float width, float height, Shading shading);
	
	/**
	 * Sets the tint used for subsequent rendering, same as setRgba(tint, 1, 1, 1).
	 * @param tint the tint from 0 to 1.
	 * @see setRgba
	 */	
	public void setTint(float tint);
		
	/**
	 * Sets the tint together with the alpha.
	 * @param tint the tint from 0 to 1.
	 * @param alpha the alpha from 0 for pure transparent to 1 for pure opaque.
	 */
	public void setTintAlpha(float tint, float alpha);

	/**
	 * Fill the given rectangle from the (x,y) coordinates with the given with and height with tint.
	 * @param x the top left corner of the region to fill.
	 * @param y the top left corner of the region to fill.
	 * @param width the width of the rectangle.
	 * @param height the height of the rectangle.
	 */		
	public void fillRectTint(float x, float y, float width, float height);
	
	/**
	 * Fill the given rectangle from the (x,y) coordinates with the given with and height with tint.
	 * @param x the top left corner of the region to fill.
	 * @param y the top left corner of the region to fill.
	 * @param width the width of the rectangle.
	 * @param height the height of the rectangle.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */
	public void fillRectTint(float x, float y, float width, float height, int argb);
			
	/**
	 * Needs to be called at the beginning of a frame.
	 */
	public void begin();
	
	/**
	 * Needs to be called at the completion of a frame.
	 */
	public void endFrame();

	/**
	 * Clears everything.
	 */
	public void clear();

	/**
	 * Pops from the color stack. This needs to be used after setArgb or setGray to revert to previous color.
	 * Usage pattern: setArgb(), setArgb(), ..., popColor(), ...,  popColor().
	 */
	public void popColor();

	/**
	 * Begins a batch of draw/fill/render calls.
	 */
	public void beginBatch();
	
	/**
	 * Ends a batch.
	 */
	public void endBatch();

	/**
	 * Saves the current state of the rendering pipeline.
	 */
	public void saveState();

	/**
	 * Restores the last saved state of the rendering pipeline.
	 */
	public void restoreState();

}
