/*
 * Draws a rectangular frame from eight pieces, four corners and four edges with no center, around
 * a box of any size. The thickness of each side column and of the top and bottom rows is fixed at
 * construction as the largest size among its pieces. At draw time the corners keep those sizes and
 * the edges stretch over whatever remains. The reported size is only the frame's thickness, and
 * retain and release are forwarded to all eight pieces.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.ui.media.Picture;

public class BorderFrame extends AbstractTextSurface {

	private Picture topLeft;
	private Picture topCenter;
	private Picture topRight;
	
	private Picture middleLeft;
	private Picture middleRight;
	
	private Picture bottomLeft;
	private Picture bottomCenter;
	private Picture bottomRight;
	
	private int leftWidth;
	private int rightWidth;
	
	private int topHeight;
	private int bottomHeight;
	
	/**
	 * Defaults to stretched rather than tiled edges.
	 */
	public BorderFrame(Scalable scalable, int x1, int x2, int x3, int x4, int y1, int y2, int y3, int y4) {
		this(scalable, x1, x2, x3, x4, y1, y2, y3, y4, false);
	}
	
	/**
	 * The x and y values are four grid lines on the source image, in ascending order, and each
	 * piece spans the cell between neighbouring lines; e.g. x values 0, 8, 24, 32 give columns 8,
	 * 16 and 8 wide. Corners are always ImageDrawable; with tiled set, the four edges are
	 * TiledImage instead.
	 */
	public BorderFrame(Scalable scalable, int x1, int x2, int x3, int x4, int y1, int y2, int y3, int y4, boolean tiled) {
		this(
				new ImageDrawable(scalable, x1, y1, x2-x1, y2-y1),
				tiled ? new TiledImage(scalable, x2, y1, x3-x2, y2-y1) : new ImageDrawable(scalable, x2, y1, x3-x2, y2-y1),
				new ImageDrawable(scalable, x3, y1, x4-x3, y2-y1),
				
				tiled ? new TiledImage(scalable, x1, y2, x2-x1, y3-y2) : new ImageDrawable(scalable, x1, y2, x2-x1, y3-y2),
				tiled ? new TiledImage(scalable, x3, y2, x4-x3, y3-y2) : new ImageDrawable(scalable, x3, y2, x4-x3, y3-y2),
				
				new ImageDrawable(scalable, x1, y3, x2-x1, y4-y3),
				tiled ? new TiledImage(scalable, x2, y3, x3-x2, y4-y3) : new ImageDrawable(scalable, x2, y3, x3-x2, y4-y3),
				new ImageDrawable(scalable, x3, y3, x4-x3, y4-y3)
		);
	}

	/**
	 * Every piece must be non-null, since each is measured here. The thicknesses are read once, so
	 * later size changes of a piece are not picked up.
	 */
	public BorderFrame(TextSurface topLeft, TextSurface topCenter, TextSurface topRight, TextSurface middleLeft, TextSurface middleRight, TextSurface bottomLeft, TextSurface bottomCenter, TextSurface bottomRight) {
		this.topLeft = topLeft;
		this.topCenter = topCenter;
		this.topRight = topRight;
		
		this.middleLeft = middleLeft;
		this.middleRight = middleRight;

		this.bottomLeft = bottomLeft;
		this.bottomCenter = bottomCenter;
		this.bottomRight = bottomRight;
		
		// leftWidth is the widest of the three left pieces; the other three thicknesses below are
		// found the same way over their column or row.
		leftWidth = 0;
		if (topLeft.getWidth2() > leftWidth) {
			leftWidth = topLeft.getWidth2();
		}
		if (middleLeft.getWidth2() > leftWidth) {
			leftWidth = middleLeft.getWidth2();
		}
		if (bottomLeft.getWidth2() > leftWidth) {
			leftWidth = bottomLeft.getWidth2();
		}
		
		rightWidth = 0;
		if (topRight.getWidth2() > rightWidth) {
			rightWidth = topRight.getWidth2();
		}
		if (middleRight.getWidth2() > rightWidth) {
			rightWidth = middleRight.getWidth2();
		}
		if (bottomRight.getWidth2() > rightWidth) {
			rightWidth = bottomRight.getWidth2();
		}

		topHeight = 0;
		if (topLeft.getHeight2() > topHeight) {
			topHeight = topLeft.getHeight2();
		}
		if (topCenter.getHeight2() > topHeight) {
			topHeight = topCenter.getHeight2();
		}
		if (topRight.getHeight2() > topHeight) {
			topHeight = topRight.getHeight2();
		}
		
		bottomHeight = 0;
		if (bottomLeft.getHeight2() > bottomHeight) {
			bottomHeight = bottomLeft.getHeight2();
		}
		if (bottomCenter.getHeight2() > bottomHeight) {
			bottomHeight = bottomCenter.getHeight2();
		}
		if (bottomRight.getHeight2() > bottomHeight) {
			bottomHeight = bottomRight.getHeight2();
		}
	}
	
	@Override
	public int getWidth2() {
		// ignore middleWidth
		return leftWidth + rightWidth;
	}

	/**
	 * The frame's width does not depend on the height, so the natural width is also the width at
	 * any height.
	 */
	@Override
	public int getWidthAt(int height) {
		return getWidth2();
	}

	@Override
	public int getHeight2() {
		// ignore middleHeight
		return topHeight + bottomHeight;
	}

	@Override
	public int getHeightAt(int width) {
		return getHeight2();
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double rotation) {
		// Worked example: width 100, leftWidth 8 and rightWidth 8 give middleWidth 84, centerX x +
		// 8 and rightX x + 92; the vertical values follow the same pattern.
		int middleWidth = width - leftWidth - rightWidth;
		int centerX = leftWidth + x;
		int rightX = leftWidth + x + middleWidth;
		
		int middleHeight = height - topHeight - bottomHeight;
		int middleY = y + topHeight;
		int bottomY = topHeight + y + middleHeight;
		
		topLeft.drawScaledRotated(graphics, x, y, leftWidth, topHeight, rotation);
		topCenter.drawScaledRotated(graphics, centerX, y, middleWidth, topHeight, rotation);
		topRight.drawScaledRotated(graphics, rightX, y, rightWidth, topHeight, rotation);
		
		// The side edges stretch over the middle height only, between the top and bottom rows.
		middleLeft.drawScaledRotated(graphics, x, middleY, leftWidth, middleHeight, rotation);
		middleRight.drawScaledRotated(graphics, rightX, middleY, rightWidth, middleHeight, rotation);
		
		bottomLeft.drawScaledRotated(graphics, x, bottomY, leftWidth, bottomHeight, rotation);
		bottomCenter.drawScaledRotated(graphics, centerX, bottomY, middleWidth, bottomHeight, rotation);
		bottomRight.drawScaledRotated(graphics, rightX, bottomY, rightWidth, bottomHeight, rotation);
	}

	@Override
	public void retain() {
		topLeft.retain();
		topCenter.retain();
		topRight.retain();
		
		middleLeft.retain();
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
		middleRight.release();
		
		bottomLeft.release();
		bottomCenter.release();
		bottomRight.release();
	}

}
