/*
 * Draws a three by three grid in which the corners keep their size, the edge cells stretch along
 * one axis and the centre cell fills what remains. The constructor takes the widest cell of each
 * outer column and the tallest cell of each outer row and caches those four numbers. Drawing uses
 * them to place every cell, so a cell's own size only matters when the layout is built. The image
 * constructors cut all nine cells from one source image, split by four x and four y bounds.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * The nine cell layout.
 */
public class NineCellLayout extends AbstractTextSurface {
	
	/** The components. */
	private Picture topLeft;
	private Picture topCenter;
	private Picture topRight;
	private Picture middleLeft;
	private Picture middleCenter;
	private Picture middleRight;
	private Picture bottomLeft;
	private Picture bottomCenter;
	private Picture bottomRight;
	
	/** Accumulated values. */
	private int leftWidth;
	private int rightWidth;
	private int topHeight;
	private int bottomHeight;
	
	/** Create a new nine cell layout from a scalable image (for convenience). */
	public NineCellLayout(Scalable img, int x0, int x1, int x2, int x3, int y0, int y1, int y2, int y3) {
		// Delegates with neither flag set, so all nine cells are plain image regions.
		this(img, x0, x1, x2, x3, y0, y1, y2, y3, false, false);
	}
	
	/** Create a new nine cell layout from a scalable image (for convenience). */
	public NineCellLayout(Scalable img, int x0, int x1, int x2, int x3, int y0, int y1, int y2, int y3, boolean stretchCenter) {
		// Only the centre may tile here; the edge cells stay plain image regions.
		this(img, x0, x1, x2, x3, y0, y1, y2, y3, stretchCenter, false);
	}

	/** Create a new nine cell layout from a scalable image (for convenience). */
	public NineCellLayout(Scalable img, int x0, int x1, int x2, int x3, int y0, int y1, int y2, int y3, boolean stretchCenter, boolean stretchEdges) {
		// Cell (column, row) is the source region between neighbouring x bounds and neighbouring y
		// bounds. For example, x1 = 4, x2 = 12, y1 = 3 and y2 = 9 give the centre an 8 by 6
		// region. stretchEdges turns the four edge cells into TiledImage pieces and stretchCenter
		// turns the centre into one. The corners are always plain regions.
		this(new ImageDrawable(img, x0, y0, x1 - x0, y1 - y0),
			(stretchEdges)? new TiledImage(img, x1, y0, x2 - x1, y1 - y0) :
			new ImageDrawable(img, x1, y0, x2 - x1, y1 - y0),
			new ImageDrawable(img, x2, y0, x3 - x2, y1 - y0),
			(stretchEdges)? new TiledImage(img, x0, y1, x1 - x0, y2 - y1) :
			new ImageDrawable(img, x0, y1, x1 - x0, y2 - y1), 
			(stretchCenter)? new TiledImage(img, x1, y1, x2 - x1, y2 - y1) :
			new ImageDrawable(img, x1, y1, x2 - x1, y2 - y1),
			(stretchEdges)? new TiledImage(img, x2, y1, x3 - x2, y2 - y1) :
			new ImageDrawable(img, x2, y1, x3 - x2, y2 - y1),
			new ImageDrawable(img, x0, y2, x1 - x0, y3 - y2),
			(stretchEdges)? new TiledImage(img, x1, y2, x2 - x1, y3 - y2) :
				new ImageDrawable(img, x1, y2, x2 - x1, y3 - y2),
			new ImageDrawable(img, x2, y2, x3 - x2, y3 - y2));
	}
	
	/** Create a new nine cell layout from text surfaces (for convenience).  */
	public NineCellLayout(TextSurface topLeft, TextSurface topCenter, TextSurface topRight, TextSurface middleLeft, TextSurface middleCenter, TextSurface middleRight, TextSurface bottomLeft, TextSurface bottomCenter, TextSurface bottomRight) {
		this.topLeft = topLeft; this.topCenter = topCenter; this.topRight = topRight;
		this.middleLeft = middleLeft; this.middleCenter = middleCenter; this.middleRight = middleRight;
		this.bottomLeft = bottomLeft; this.bottomCenter = bottomCenter; this.bottomRight = bottomRight;
		
		// initialize values
		this.leftWidth = 0;
		// Left column width is the widest of the three left cells, floored at zero; the centre
		// column is never measured.
		if (topLeft.getWidth2() > this.leftWidth) {this.leftWidth = topLeft.getWidth2();}
		if (middleLeft.getWidth2() > this.leftWidth) {this.leftWidth = middleLeft.getWidth2();}
		if (bottomLeft.getWidth2() > this.leftWidth) {this.leftWidth = bottomLeft.getWidth2();}
		
		this.rightWidth = 0;
		if (topRight.getWidth2() > this.rightWidth) {this.rightWidth = topRight.getWidth2();}
		if (middleRight.getWidth2() > this.rightWidth) {this.rightWidth = middleRight.getWidth2();}
		if (bottomRight.getWidth2() > this.rightWidth) {this.rightWidth = bottomRight.getWidth2();}
		
		this.topHeight = 0;
		// Top row height is the tallest of the top three cells; the middle row is never measured.
		if (topLeft.getHeight2() > this.topHeight) {this.topHeight = topLeft.getHeight2();}
		if (topCenter.getHeight2() > this.topHeight) {this.topHeight = topCenter.getHeight2();}
		if (topRight.getHeight2() > this.topHeight) {this.topHeight = topRight.getHeight2();}

		this.bottomHeight = 0;
		if (bottomLeft.getHeight2() > this.bottomHeight) {this.bottomHeight = bottomLeft.getHeight2();}
		if (bottomCenter.getHeight2() > this.bottomHeight) {this.bottomHeight = bottomCenter.getHeight2();}
		if (bottomRight.getHeight2() > this.bottomHeight) {this.bottomHeight = bottomRight.getHeight2();}
	}
	
	@Override
	public int getWidth2() {
		// Natural width leaves out the centre column, which only gets width beyond leftWidth +
		// rightWidth.
		return leftWidth + rightWidth;
	}
	
	@Override
	public int getWidthAt(int y) {
		return getWidth2();
	}

	@Override
	public int getHeight2() {
		return topHeight + bottomHeight;
	}
	
	@Override
	public int getHeightAt(int x) {
		return getHeight2();
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// calc. middle width
		int middleWidth = width - leftWidth - rightWidth;
		// The centre column and middle row take whatever is left after the outer ones. With width
		// 50, leftWidth 8 and rightWidth 6, middleWidth is 36, the centre starts at x + 8 and the
		// right column at x + 44. Heights follow the same rule with topHeight and bottomHeight.
		int xCenter = x + leftWidth;
		int xRight = x + leftWidth + middleWidth;
		int middleHeight = height - topHeight - bottomHeight;
		int yCenter = y + topHeight;
		int yBottom = y + topHeight + middleHeight;

		// draw all properly as needs be
		topLeft.drawScaledRotated(graphics, x, y, leftWidth, topHeight, angle);
		topCenter.drawScaledRotated(graphics, xCenter, y, middleWidth, topHeight, angle);
		topRight.drawScaledRotated(graphics, xRight, y, rightWidth, topHeight, angle);
		
		middleLeft.drawScaledRotated(graphics, x, yCenter, leftWidth, middleHeight, angle);
		middleCenter.drawScaledRotated(graphics, xCenter, yCenter, middleWidth, middleHeight, angle);
		middleRight.drawScaledRotated(graphics, xRight, yCenter, rightWidth, middleHeight, angle);
		
		bottomLeft.drawScaledRotated(graphics, x, yBottom, leftWidth, bottomHeight, angle);
		bottomCenter.drawScaledRotated(graphics, xCenter, yBottom, middleWidth, bottomHeight, angle);
		bottomRight.drawScaledRotated(graphics, xRight, yBottom, rightWidth, bottomHeight, angle);
	}

	@Override
	public void retain() {
		// Each call is passed once to every cell, row by row, in the same order for retain and
		// release.
		topLeft.retain();
		topCenter.retain();
		topRight.retain();
		middleLeft.retain();
		middleCenter.retain();
		middleRight.retain();
		bottomLeft.retain();
		bottomCenter.retain();
		bottomRight.retain();
	}

	@Override
	public void release() {
		topLeft.release();
		topCenter.release();
		topRight.release();
		middleLeft.release();
		middleCenter.release();
		middleRight.release();
		bottomLeft.release();
		bottomCenter.release();
		bottomRight.release();
	}

}
