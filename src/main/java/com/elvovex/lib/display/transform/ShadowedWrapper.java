/*
 * Wraps a picture and draws it under a scale transform whose factors come from a Flip, while size
 * queries pass through unchanged and give 0 with no picture.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Flip;

public class ShadowedWrapper extends DelegatingDrawable {

	/**
	 * Must be set before drawing, as its factors are read on every draw.
	 */
	private Flip shadow;
	
	public ShadowedWrapper(Picture drawable, Flip shadow) {
		setDrawable(drawable);
		setShadow(shadow);
	}

	@Override
	public Picture getDrawable() {
        return super.getDrawable();
    }
    
	@Override
	public void setDrawable(Picture drawable) {
        super.setDrawable(drawable);
    }
	
	public void setShadow(Flip shadow) {
		this.shadow = shadow;
	}
	
	@Override
	public int getWidth2() {
        Picture picture = getDrawable();
        return (picture != null) ? picture.getWidth2() : 0;
    }

    @Override
    public int getWidthAt(int height) {
        Picture picture = getDrawable();
        return (picture != null) ? picture.getWidthAt(height) : 0;
    }

    @Override
    public int getHeight2() {
        Picture picture = getDrawable();
        return (picture != null) ? picture.getHeight2() : 0;
    }

    @Override
    public int getHeightAt(int width) {
        Picture picture = getDrawable();
        return (picture != null) ? picture.getHeightAt(width) : 0;
    }

    @Override
    public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double rotation) {
        Picture picture = getDrawable();
        
        if (picture != null) {
        	// The scale is centred on the box's middle with floored halves: a box at (10, 20)
        	// sized 101x50 gives the point (60, 45). endScale follows the picture, so the
        	// transform ends with it.
        	graphics.scale(shadow.getScaleX(), shadow.getScaleY(), width / 2 + x, height / 2 + y);
        	picture.drawScaledRotated(graphics, x, y, width, height, rotation);
        	graphics.endScale();
        }
    }

}
