package com.elvovex.lib.boot.graphics;

import java.util.ArrayList;

/**
 * Contains shared code for graphics implementations,
 * including color blending stuff.
 *
 */
public abstract class AbstractGraphics implements Graphics2 {

	/** The current overall canvas color blending level. */
	private int currentColor = 0xFFFFFFFF; // ARGB style
	/** The color stack to build the scene from the background up. */
	private ArrayList colorStack = new ArrayList(64);
	/** The index to the active element in the stack. -1 in beginning, 0 or above for items. */
	private int stackTop = -1;

	/**
	 * Default constructor.
	 */
	protected AbstractGraphics() {
	}

	@Override
	public void begin() {
		// Each frame starts by flushing whatever the pipeline still holds.
		flush();
	}
	
	/**
	 * Flushes the rendering pipeline.
	 */
	protected abstract void flush();
	
	@Override
	public final void setGray(float gray) {
		scale(gray, gray);
	}

	@Override
	public final void setRgb(float r, float g, float b) {
		// Opaque, so the alpha level is 1.
		setRgba(1.0f, r, g, b);
	}
	
	@Override
	public final void setTint(float tint) {
		setRgba(tint, 1.0f, 1.0f, 1.0f);
	}
	
	@Override
	public final void setRgba(float r, float g, float b, float a) {
		// Packs the first argument into the top byte, so r becomes alpha and a becomes blue. Green
		// and blue multiply by the byte mask itself, so only full levels land exactly on their
		// byte.
		setArgb(
				((int) (r * 255) << 24) & 0xFF000000 |
				((int) (g * 0xFF0000) & 0xFF0000) |
				((int) (b * 0xFF00) & 0xFF00) |
				((int) (a * 255) & 0xFF));
	}
	
	@Override
	public final void setArgb(int argb) {
		// blend with previous color
		argb = blendColor(argb);

		// push on stack
		pushColor(argb);
	}
	

	@Override
	public final void popColor() {
		// remove top of stack
		currentColor = ((ColorStackEntry) colorStack.get(stackTop)).color;
		stackTop --;
	}

	/**
	 * Saves the current color on the stack and makes the new color current.
	 * @param newColor the color to make current.
	 */
	private void pushColor(int newColor) {
		// ensure stack has enough entries
		stackTop ++;
		// Entries are reused across frames and only allocated as the stack grows deeper than
		// before.
		while (stackTop >= colorStack.size()) {
			colorStack.add(new ColorStackEntry());
		}

		// push on stack
		((ColorStackEntry) colorStack.get(stackTop)).color = currentColor;
		currentColor = newColor;
	}

	/**
	 * Blends this color into the current color.
	 * @param color the ARGB color/alpha to add.
	 * @return the blended color.
	 */
	protected int blendColor(int color) {
		// Opaque white (-1) is the neutral color, so blending is skipped and the new color passes
		// through unchanged.
		if (currentColor != -1) {
			// is previous color
			if (color == -1) {
				// A request of opaque white keeps the current color.
				color = currentColor;
			} else {
				// blend alpha
				color =
						((int) (((color & 0xFF000000) >>> 24) / 255f * ((currentColor & 0xFF000000) >>> 24)) << 24) & 0xFF000000 |
						((int) (((color & 0xFF0000) >>> 16) / 255f * (currentColor & 0xFF0000)) & 0xFF0000) |
						((int) (((color & 0xFF00) >>> 8) / 255f * (currentColor & 0xFF00)) & 0xFF00) |
						((int) (((color & 0xFF)) / 255f * (currentColor & 0xFF)) & 0xFF);
			}
		}
		
		// return blended color
		return color;
	}

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, int argb) {
		// blend with previous color
		argb = blendColor(argb);

		// draw it
		drawLine2(x1, y1, x2, y2, false, argb);
	}

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, boolean smooth, int argb) {
		// blend with previous color
		argb = blendColor(argb);

		// draw it
		drawLine2(x1, y1, x2, y2, smooth, argb);
	}
		
	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, Shading shading) {
		// fill it
		fillRect2(x1, y1, x2, y2, shading);
	}
	
	protected abstract void drawLine(float x1, float y1, float x2, float y2, ScalableBitmap pattern, int color);
	
	@Override
	public final void drawText(Toggleable text, int argb) {
		drawText(text, false, blendColor(argb));
	}
	
	protected abstract void drawText(Toggleable text, boolean hd, int argb);
	
	@Override
	public final void drawShape(FrameSource shape, int argb) {
		// draw it
		drawShape2(shape, blendColor(argb));
	}
	
	@Override
	public final void drawShape(FrameSource shape, Shading shading) {
		// draw it
		drawShape2(shape, shading);
	}

	@Override
	public final void drawShape(FrameSource shape, ScalableBitmap pattern, int argb) {
		// draw it
		drawShape2(shape, pattern, blendColor(argb));
	}
	
	@Override
	public final void fillRect(float x, float y, float width, float height, int argb) {
		// fill it
		fillRect2(x, y, width, height, blendColor(argb));
	}

	@Override
	public final void drawRect(float x, float y, float width, float height, int argb) {
		// outline: top and bottom rows, then the left and right columns between them
		int color = blendColor(argb);
		fillRect2(x, y, width, 1, color);
		if (height > 1) {
			fillRect2(x, y + height - 1, width, 1, color);
		}
		if (height > 2) {
			fillRect2(x, y + 1, 1, height - 2, color);
			if (width > 1) {
				fillRect2(x + width - 1, y + 1, 1, height - 2, color);
			}
		}
	}

	@Override
	public final void fillRectTint(float x, float y, float width, float height, int argb) {
		// fill it
		fillRect2(x, y, width, height, blendColor(argb));
	}
	
	@Override
	public final void fillRectTint(float x, float y, float width, float height) {
		// fill it in the current color
		fillRect2(x, y, width, height, currentColor);
	}
	
	@Override
	public final void fillRect(float x, float y, float width, float height, Shading shading) {
		// fill it
		fillRect3(x, y, width, height, shading);
	}
	
	@Override
	public final void drawLine(float x1, float y1, float x2, float y2,
			ScalableBitmap pattern) {
		// Pattern lines take the current color without blending.
		drawLine(x1, y1, x2, y2, pattern, currentColor);
	}

	@Override
	public void drawImage(Scalable image, float x, float y) {
		// draw it
		drawImage2(image, x, y, image.getWidth(), image.getHeight(), 0, 0, 
				image.getWidth(), image.getHeight(), currentColor);
	}

	@Override
	public void drawImage(Scalable image, float x, float y, int argb) {
		// draw it
		drawImage2(image, x, y, image.getWidth(), image.getHeight(), 0, 0, 
				image.getWidth(), image.getHeight(), blendColor(argb));
	}

	@Override
	public void drawImage(Scalable image, float x, float y, float width, float height) {
		// draw it
		drawImage2(image, x, y, width, height, 0, 0, 
				image.getWidth(), image.getHeight(), currentColor);
	}

	@Override
	public final void drawImage(Scalable image, float x, float y, float width, float height,
			float srcX, float srcY, float srcWidth, float srcHeight) {
		// draw it
		drawImage2(image, x, y, width, height, srcX, srcY, 
				srcWidth, srcHeight, currentColor);
	}

	@Override
	public final void drawImage(Scalable image, float x, float y, float width, float height,
			float srcX, float srcY, float srcWidth, float srcHeight, int argb) {
		// blend with previous color
		argb = blendColor(argb);

		// draw it
		drawImage2(image, x, y, width, height, srcX, srcY, 
				srcWidth, srcHeight, argb);
	}
	
	protected abstract void drawImage2(Scalable image, float x, float y, float width, float height,
			float srcX, float srcY, float srcWidth, float srcHeight, int argb);

	protected abstract void drawLine2(float x1, float y1, float x2, float y2, boolean smooth, int argb);
	
	protected abstract void drawShape2(FrameSource shape, Shading shading);

	protected abstract void drawShape2(FrameSource shape, int argb);

	protected abstract void drawShape2(FrameSource shape, ScalableBitmap pattern, int argb);
	
	protected abstract void fillRect2(float x, float y, float width, float height, Shading shading);
	
	protected abstract void fillRectTint(float x, float y, float width, float height, boolean hd, int argb);

	protected abstract void fillRect2(float x, float y, float width, float height, int argb);
	
	protected abstract void fillRect3(float x, float y, float width, float height, Shading shading);

}
