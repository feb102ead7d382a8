package com.elvovex.lib.display.transform;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * The three column layout.
 *
 * TODO: Must take width of center actually in drawing (and only store initial x positions in constructor).
 */
public class ThreeColumnLayout extends AbstractTextSurface {
	
	/** The components. */
	private Picture left;
	private Picture middle;
	private Picture right;
	
	/** Accumulated values. */
	private int maxHeight;
	private int leftWidth;
	private int rightWidth;

	/** Create a new three column layout from a scalable image (for convenience). */
	public ThreeColumnLayout(Scalable img, int x0, int x1, int x2, int x3, int y0, int y1) {
		this(img, x0, x1, x2, x3, y0, y1, false);
	}

	/** Create a new three column layout from a scalable image (for convenience). */
	public ThreeColumnLayout(Scalable img, int x0, int x1, int x2, int x3, int y0, int y1, boolean stretch) {
		// Each piece spans x[i]..x[i+1] horizontally and y0..y1 vertically. Only the middle piece
		// may be tiled.
		this(new ImageDrawable(img, x0, y0, x1 - x0, y1 - y0),
			(stretch)? new TiledImage(img, x1, y0, x2 - x1, y1 - y0) :
			new ImageDrawable(img, x1, y0, x2 - x1, y1 - y0),
			new ImageDrawable(img, x2, y0, x3 - x2, y1 - y0));
	}
	
	/** Create a new three column layout from the given components. */
	public ThreeColumnLayout(TextSurface left, TextSurface middle, TextSurface right) {
		this.left = left; this.middle = middle; this.right = right;
		
		// calculate values
		this.maxHeight = 0;
		// The height is the tallest of the three pieces. The middle width is not counted, because
		// the middle fills whatever space is left.
		if (left.getHeight2() > this.maxHeight) {this.maxHeight = left.getHeight2();}
		if (middle.getHeight2() > this.maxHeight) {this.maxHeight = middle.getHeight2();}
		if (right.getHeight2() > this.maxHeight) {this.maxHeight = right.getHeight2();}
		
		this.leftWidth = 0;
		if (left.getWidth2() > this.leftWidth) {this.leftWidth = left.getWidth2();}

		this.rightWidth = 0;
		if (right.getWidth2() > this.rightWidth) {this.rightWidth = right.getWidth2();}
	}

	@Override
	public int getWidth2() {
		// This is the minimum width; the middle adds nothing. Example: left 10 and right 12 give
		// 22.
		return leftWidth + rightWidth;
	}
	
	@Override
	public int getWidthAt(int y) {
		return getWidth2();
	}

	@Override
	public int getHeight2() {
		return maxHeight;
	}
	
	@Override
	public int getHeightAt(int x) {
		return getHeight2();
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// calc. middle width
		int middleWidth = width - leftWidth - rightWidth;
		int xMiddle = x + leftWidth;
		int xRight = x + leftWidth + middleWidth;

		// draw all properly
		left.drawScaledRotated(graphics, x, y, leftWidth, height, angle);
		// If the area is narrower than left plus right, only the left piece is drawn.
		if (middleWidth >= 0) {
			middle.drawScaledRotated(graphics, xMiddle, y, middleWidth, height, angle);
			right.drawScaledRotated(graphics, xRight, y, rightWidth, height, angle);
		}
	}
	
	@Override
	public void retain() {
		left.retain();
		middle.retain();
		right.retain();
	}

	@Override
	public void release() {
		left.release();
		middle.release();
		right.release();
	}

}
