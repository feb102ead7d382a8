package com.elvovex.lib.boot.graphics;

/**
 * Represents graphics and controls the rendering process. begin() is called at the
 * beginning of the rendering process.
 * 
 */
public interface Graphics2 {

	/**
	 * Relative rotation of drawing around the origin; endRotate() reverts it.
	 * @param angle the angle in radians.
	 */
	public void rotate(float angle);
	
	/**
	 * Relative translation of drawing.
	 * @param x the x coordinate at which to start drawing.
	 * @param y the y coordinate at which to start drawing.
	 */
	public void translate(float x, float y);
	

	/**
	 * Relative rotation of drawing around the given center; endRotate() reverts it.
	 * @param angle the angle in radians.
	 * @param x the x coordinate of the center.
	 * @param y the y coordinate of the center.
	 */
	public void rotate(float angle, float x, float y);
	

	/**
	 * Limits drawing to the given region, intersected with the current clip; popClip() reverts it.
	 * @param minX the left edge.
	 * @param maxX the right edge.
	 * @param minY the top edge.
	 * @param maxY the bottom edge.
	 */
	public void pushClip(float minX, float maxX, float minY, float maxY);
	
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
	 * Sets the blend mode for subsequent calls; popPaint() reverts it.
	 * @param mode the blend mode to set.
	 */
	public void pushPaint(BlendMode mode);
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
	 * Scales what is drawn next by the factor on both axes, as scale(gray, gray); endScale() reverts it.
	 * @param gray the scaling.
	 */
	public void setGray(float gray);
	

	/**
	 * Relative scaling of drawing; endScale() reverts it.
	 * @param x the horizontal scaling.
	 * @param y the vertical scaling.
	 */
	public void scale(float x, float y);
	/**
	 * Relative scaling of drawing around the given center; endScale() reverts it.
	 * @param x the horizontal scaling.
	 * @param y the vertical scaling.
	 * @param centerX the x coordinate of the center.
	 * @param centerY the y coordinate of the center.
	 */
	public void scale(float x, float y, float centerX, float centerY);
	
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
	 * Draw the outline (one pixel wide) of the given rectangle in the color provided.
	 * @param x the top left corner of the rectangle.
	 * @param y the top left corner of the rectangle.
	 * @param width the width of the rectangle.
	 * @param height the height of the rectangle.
	 * @param argb the color to use (ARGB mode, full alpha = 0xFF.....).
	 */	
	public void drawRect(float x, float y, float width, float height, int argb);
	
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
	 * Relative shearing of drawing; endShear() reverts it.
	 * @param x the horizontal shearing.
	 * @param y the vertical shearing.
	 */
	public void shear(float x, float y);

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
	 * Reverts the last translate().
	 */
	public void endTranslate();


	/**
	 * Reverts the last rotate().
	 */
	public void endRotate();

	/**
	 * Pops from the color stack. This needs to be used after setArgb or setGray to revert to previous color.
	 * Usage pattern: setArgb(), setArgb(), ..., popColor(), ...,  popColor().
	 */
	public void popColor();


	/**
	 * Reverts the last pushPaint().
	 */
	public void popPaint();
	

	/**
	 * Reverts the last pushClip().
	 */
	public void popClip();


	/**
	 * Reverts the last scale().
	 */
	public void endScale();


	/**
	 * Reverts the last shear().
	 */
	public void endShear();

	/**
	 * Same as drawImage(image, x, y, width, height).
	 */
	public default void draw(Scalable image, float x, float y, float width, float height) {
		drawImage(image, x, y, width, height);
	}

	/**
	 * Same as drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight).
	 */
	public default void draw(Scalable image, float x, float y, float width, float height,
			float srcX, float srcY, float srcWidth, float srcHeight) {
		drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight);
	}

	/**
	 * Same as drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight, argb).
	 */
	public default void drawTintedRegion(Scalable image, float x, float y, float width, float height,
			float srcX, float srcY, float srcWidth, float srcHeight, int argb) {
		drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight, argb);
	}

	/**
	 * Same as setArgb(argb); revert with resetColor().
	 */
	public default void setColor(int argb) {
		setArgb(argb);
	}

	/**
	 * Draws with the given opacity, same as setRgba(alpha, 1, 1, 1); revert with resetColor().
	 */
	public default void setAlpha(float alpha) {
		setRgba(alpha, 1f, 1f, 1f);
	}

	/**
	 * Same as popColor().
	 */
	public default void resetColor() {
		popColor();
	}

	/**
	 * Same as pushPaint(mode).
	 */
	public default void setBlendMode(BlendMode mode) {
		pushPaint(mode);
	}

	/**
	 * Same as popPaint().
	 */
	public default void resetBlendMode() {
		popPaint();
	}

	/**
	 * Same as endTranslate().
	 */
	public default void resetTranslate() {
		endTranslate();
	}

	/**
	 * Same as endScale().
	 */
	public default void resetScale() {
		endScale();
	}

	// names the board renderer (map.render.BattleMotion) draws under

	/** Draws with the given opacity, as setAlpha; restore with popColor(). */
	public default void pushAlpha(float alpha) {
		setAlpha(alpha);
	}

	/** Same as popColor(): takes back the last setAlpha(). */
	public default void resetAlpha() {
		popColor();
	}

	/** Same as popColor(): takes back the last tint. */
	public default void resetTint() {
		popColor();
	}

	/** Same as endTranslate(). */
	public default void untranslate() {
		endTranslate();
	}

	/** Same as endTranslate(). */
	public default void popTranslate() {
		endTranslate();
	}

	/** Same as endTranslate(). */
	public default void resetTranslation() {
		endTranslate();
	}

	/** Same as endRotate(). */
	public default void resetRotation() {
		endRotate();
	}

	/** Scales by the factor on both axes around the centre, as scale(scale, scale, centerX, centerY). */
	public default void scale(float scale, float centerX, float centerY) {
		scale(scale, scale, centerX, centerY);
	}

	/** Scales by the factor on both axes, as scale(scale, scale); revert with resetScale(). */
	public default void setScale(float scale) {
		scale(scale, scale);
	}

	/** Sets the blend mode for what follows, as pushPaint(mode); beginBatch() reverts it. */
	public default void setFont(BlendMode mode) {
		pushPaint(mode);
	}

	/** Goes on with the default blending: reverts the last setFont(), as popPaint(). */
	public default void beginBatch() {
		popPaint();
	}

	/** Draws a region of the image scaled to the target rectangle, as drawImage. */
	public default void drawRegion(Scalable image, float x, float y, float width, float height,
			float srcX, float srcY, float srcWidth, float srcHeight) {
		drawImage(image, x, y, width, height, srcX, srcY, srcWidth, srcHeight);
	}
}
