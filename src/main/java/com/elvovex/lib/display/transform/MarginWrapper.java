/*
 * Adds fixed margins around a wrapped picture: the natural size is the margins plus the content,
 * and when the drawing box is smaller than that, the margins shrink in proportion to the box. Size
 * queries return 0 when no picture is set.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;

/**
 * A layout wrapper that adds margins around a picture.
 */
public class MarginWrapper extends DelegatingDrawable {

	private int left;
	private int right;
	private int top;
	private int bottom;

	public MarginWrapper(Picture drawable) {
		this(drawable, 0);
	}

	public MarginWrapper(Picture drawable, int margin) {
		this(drawable, margin, margin, margin, margin);
	}

	public MarginWrapper(Picture drawable, int left, int right, int top, int bottom) {
		setDrawable(drawable);
		setMargins(left, right, top, bottom);
	}

	@Override
	public Picture getDrawable() {
        return super.getDrawable();
    }
    
	@Override
	public void setDrawable(Picture drawable) {
        super.setDrawable(drawable);
    }

	public void setMargins(int left, int right, int top, int bottom) {
        this.left = left;
		this.right = right;		
		this.top = top;
		this.bottom = bottom;
	}

	@Override
	public int getWidth2() {
        Picture picture = getDrawable();
        return (picture != null) ? (left + picture.getWidth2() + right) : 0;
    }

    @Override
    public int getWidthAt(int height) {
        Picture picture = getDrawable();
        int result = 0;
        if (picture != null) {
        	int totalHeight = getHeight2();
        	// With enough height, the content is asked for its width at the height left after the
        	// vertical margins. Otherwise the whole natural width is scaled down: margins of 10
        	// left and right and 5 top and bottom around 80x40 content give 100x50, so a height of
        	// 25 yields 100 * 25 / 50 = 50.
        	if (height >= totalHeight) {
                result = left + picture.getWidthAt(height - top - bottom) + right;        		
        	} else if (totalHeight != 0) {
                result = getWidth2() * height / totalHeight; 		
        	}
        }
        return result;
    }

    @Override
    public int getHeight2() {
        Picture picture = getDrawable();
        return (picture != null) ? (top + picture.getHeight2() + bottom) : 0;
    }

    @Override
    public int getHeightAt(int width) {
        Picture picture = getDrawable();
        int result = 0;
        if (picture != null) {
        	int totalWidth = getWidth2();
        	if (width >= totalWidth) {
                result = top + picture.getHeightAt(width - left - right) + bottom;        		
        	} else if (totalWidth != 0) {
                // Mirror of getWidthAt with the axes swapped; a natural width of 0 gives 0.
                result = getHeight2() * width / totalWidth; 		
        	}
        }
        return result;
    }

    @Override
    public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double rotation) {
        Picture picture = getDrawable();
        
        if (picture != null) {
            int totalWidth = getWidth2();
            int totalHeight = getHeight2();
        	// Full margins apply when the box fits both natural sizes, or when a natural size is 0
        	// and the proportional division below would divide by zero.
        	if ((width >= totalWidth && height >= totalHeight) || totalWidth == 0 || totalHeight == 0) {
        		// plain view
                picture.drawScaledRotated(graphics, x + left, y + top, width - left - right, height - top - bottom, rotation);
        		
        	} else {
        		// shrink the margins proportionally to the available space
        		int displayLeft = left * width / totalWidth;
        		int displayRight = right * width / totalWidth;
        		int displayTop = top * height / totalHeight;
        		int displayBottom = bottom * height / totalHeight;
        		
        		// With the 100x50 example drawn into a 50x25 box, each margin is scaled by box
        		// size over natural size and floored: left and right become 10 * 50 / 100 = 5 and
        		// top and bottom 5 * 25 / 50 = 2, so the content gets 40x21 at (x + 5, y + 2).
        		// Each axis uses its own ratio, so when only one axis is short, the other axis's
        		// margins are scaled by a ratio of at least 1.
        		picture.drawScaledRotated(graphics, x + displayLeft, y + displayTop, width - displayLeft - displayRight, height - displayTop - displayBottom, rotation);
        	}
        }
    }

	/** Sets the drawable shown inside the margins, as setDrawable. */
	public void setContent(Picture drawable) {
		setDrawable(drawable);
	}
}
