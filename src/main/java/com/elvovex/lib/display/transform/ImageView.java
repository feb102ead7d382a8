/*
 * Draws a mesh scaled to fill a box, optionally with a bitmap effect, and passes a shape index on
 * to the graphics. Sizes come from the mesh bounds, rounded half up. retain and release keep a
 * count, so swapping the effect moves the held references from the old effect to the new one.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.font.shape.Mesh;

/**
 * A view to display on scalable images or vector based meshes.
 */
public class ImageView extends AbstractTextSurface {
    
	private Mesh image;
	private int index;
	private ScalableBitmap effect;
	
	/**
	 * The number of retain calls minus release calls on this view; setEffect uses it to balance
	 * the effect's references.
	 */
	private int activeCount = 0;
	
	public ImageView(Mesh image, int index, ScalableBitmap effect) {
		setImage(image);
		setIndex(index);
		setEffect(effect);
	}
	
	public ImageView() {
		this(null);
	}

	public ImageView(Mesh image) {
		this(image, (ScalableBitmap)null);
	}
	
	/**
	 * Without an explicit index, -1 is stored and passed unchanged to drawShape.
	 */
	public ImageView(Mesh image, ScalableBitmap effect) {
		this(image, -1, effect);
	}
	
	public ImageView(Mesh image, int index) {
		this(image, index, null);
	}
	
	public void setImage(Mesh image) {
		this.image = image;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setEffect(ScalableBitmap effect) {
		// Example: after two retains, replacing effect A with B releases A twice and retains B
		// twice.
		if (this.effect != null) {
			// reference out
			for (int i = 0; i < activeCount; i++) {
				this.effect.release();
			}
		}
		this.effect = effect;
		if (this.effect != null) {
			// reference in
			for (int i = 0; i < activeCount; i++) {
				this.effect.retain();
			}
		}
	}

    @Override
	public int getWidth2() {
    	return MathUtil.roundHalfUp(image.getMaxX());
    }

	@Override
	public int getWidthAt(int height) {
		// Keeps the mesh aspect ratio: bounds 40 by 20 and height 10 give 40 * 10 / 20 = 20.
		return MathUtil.roundHalfUp((image.getMaxX() * height) / image.getMaxY());
	}
	
	@Override
	public int getHeight2() {
		return MathUtil.roundHalfUp(image.getMaxY());
	}

	@Override
	public int getHeightAt(int width) {
		return MathUtil.roundHalfUp((image.getMaxY() * width) / image.getMaxX());
	}
	
    @Override
    public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double rotation) {
    	if (image != null) {
    		// mark offset
            graphics.translate(x, y);
            // Maps mesh coordinates 0..maxX and 0..maxY onto the box after moving the origin to
            // its corner.
            graphics.scale(width / image.getMaxX(), height / image.getMaxY());
            
            if (effect != null) {
            	// draw with effect
	            graphics.drawShape(image, effect, index);

            } else {
            	// draw without effect
	            graphics.drawShape(image, index);            	
            }
            
            // restore context
            graphics.endScale();
            // The scale is ended before the translation, undoing the two in reverse order.
            graphics.endTranslate();
    	}
    }

	/**
	 * The count changes even with no effect set, so an effect set later receives the right number
	 * of retains.
	 */
	@Override
	public void retain() {
		activeCount++;
		if (this.effect != null) {
			effect.retain();
		}
	}

	@Override
	public void release() {
		activeCount--;
		if (this.effect != null) {
			effect.release();
		}
	}

}
