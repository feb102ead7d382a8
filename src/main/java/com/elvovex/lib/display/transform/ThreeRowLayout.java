package com.elvovex.lib.display.transform;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * The three row layout.
 *
 * TODO: Must take height of middle actually in drawing (and only store initial y positions in constructor).
 */
public class ThreeRowLayout extends AbstractTextSurface {
	
	/** The components. */
	private Picture top;
	private Picture middle;
	private Picture bottom;
	
	/** Accumulated values. */
	private int maxWidth;
	private int topHeight;
	private int bottomHeight;

	/** Create a new three row layout from a scalable image (for convenience). */
	public ThreeRowLayout(Scalable img, int x0, int x1, int y0, int y1, int y2, int y3) {
		this(img, x0, x1, y0, y1, y2, y3, false);
	}

	/** Create a new three row layout from a scalable image (for convenience). */
	public ThreeRowLayout(Scalable img, int x0, int x1, int y0, int y1, int y2, int y3, boolean stretch) {
		// Each piece spans x0..x1 horizontally and y[i]..y[i+1] vertically. Only the middle piece
		// may be tiled.
		this(new ImageDrawable(img, x0, y0, x1 - x0, y1 - y0),
			(stretch)? new TiledImage(img, x0, y1, x1 - x0, y2 - y1) :
			new ImageDrawable(img, x0, y1, x1 - x0, y2 - y1),
			new ImageDrawable(img, x0, y2, x1 - x0, y3 - y2));
	}
	
	/** Create a new three row layout from the given components. */
	public ThreeRowLayout(TextSurface top, TextSurface middle, TextSurface bottom) {
		this.top = top; this.middle = middle; this.bottom = bottom;

		// init values
		this.maxWidth = 0;
		// The width is the widest of the three pieces. The middle height is not counted, because
		// the middle fills whatever space is left.
		if (top.getWidth2() > this.maxWidth) {this.maxWidth = top.getWidth2();}
		if (middle.getWidth2() > this.maxWidth) {this.maxWidth = middle.getWidth2();}
		if (bottom.getWidth2() > this.maxWidth) {this.maxWidth = bottom.getWidth2();}
		
		this.topHeight = 0;
		if (top.getHeight2() > this.topHeight) {this.topHeight = top.getHeight2();}

		this.bottomHeight = 0;
		if (bottom.getHeight2() > this.bottomHeight) {this.bottomHeight = bottom.getHeight2();}
	}

	@Override
	public int getWidth2() {
		return maxWidth;
	}
	
	@Override
	public int getWidthAt(int y) {
		return getWidth2();
	}

	@Override
	public int getHeight2() {
		// This is the minimum height; the middle adds nothing. Example: top 8 and bottom 6 give
		// 14.
		return topHeight + bottomHeight;
	}
	
	@Override
	public int getHeightAt(int x) {
		return getHeight2();
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// calc. height of middle
		int middleHeight = height - topHeight - bottomHeight;
		int yMiddle = y + topHeight;
		int yBottom = y + topHeight + middleHeight;

		// draw all
		top.drawScaledRotated(graphics, x, y, width, topHeight, angle);
		// If the area is shorter than top plus bottom, only the top piece is drawn.
		if (middleHeight >= 0) {
			middle.drawScaledRotated(graphics, x, yMiddle, width, middleHeight, angle);
			bottom.drawScaledRotated(graphics, x, yBottom, width, bottomHeight, angle);
		}
	}

	@Override
	public void retain() {
		top.retain();
		middle.retain();
		bottom.retain();
	}

	@Override
	public void release() {
		top.release();
		middle.release();
		bottom.release();
	}
	
}
