/*
 * Lays out five pieces side by side: the first, third and fifth keep the widths they report when
 * the layout is built, while the second and fourth share whatever width is left at draw time. The
 * constructor measures the fixed pieces once and caches the results, so the reported size and
 * every draw position rest on those cached numbers. The image constructors cut all five pieces
 * from one source image.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * The five column layout.
 *
 * TODO: Must take width of inner objects actually in drawing (and only store initial x positions in constructor).
 */
public class FiveColumnLayout extends AbstractTextSurface {
	
	/** The components. */
	private Picture first;
	private Picture second;
	private Picture third;
	private Picture fourth;
	private Picture fifth;
	
	/** Accumulated values. */
	private int maxHeight;
	/**
	 * Set only in the constructor, so a later size change in the first, third or fifth piece does
	 * not move the columns.
	 */
	private int leftWidth;
	private int middleWidth;
	private int rightWidth;

	/** Create a new five column layout from a scalable image (for convenience). */
	public FiveColumnLayout(Scalable img, int x0, int x1, int x2, int x3, int x4, int x5, int y0, int y1) {
		this(img, x0, x1, x2, x3, x4, x5, y0, y1, false);
	}

	/** Create a new five column layout from a scalable image (for convenience). */
	public FiveColumnLayout(Scalable img, int x0, int x1, int x2, int x3, int x4, int x5, int y0, int y1, boolean stretch) {
		// Each piece is the source region between two neighbouring x bounds, all in the band y0 to
		// y1. For example, x1 = 4 and x2 = 12 give the second piece an 8 pixel wide region. With
		// stretch set, the two filler pieces become TiledImage pieces that repeat their region.
		this(new ImageDrawable(img, x0, y0, x1 - x0, y1 - y0),
			(stretch)? new TiledImage(img, x1, y0, x2 - x1, y1 - y0) :
			new ImageDrawable(img, x1, y0, x2 - x1, y1 - y0),
			new ImageDrawable(img, x2, y0, x3 - x2, y1 - y0),
			(stretch)? new TiledImage(img, x3, y0, x4 - x3, y1 - y0) :
			new ImageDrawable(img, x3, y0, x4 - x3, y1 - y0),
			new ImageDrawable(img, x4, y0, x5 - x4, y1 - y0));
	}
	
	/** Create a new five column layout from the given components. */
	public FiveColumnLayout(TextSurface first, TextSurface second, TextSurface third, TextSurface fourth, TextSurface fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		
		// calculate values
		this.maxHeight = 0;
		// Height is the tallest of the three fixed pieces, floored at zero; the fillers are never
		// measured.
		if (first.getHeight2() > this.maxHeight) {this.maxHeight = first.getHeight2();}
		if (third.getHeight2() > this.maxHeight) {this.maxHeight = third.getHeight2();}
		if (fifth.getHeight2() > this.maxHeight) {this.maxHeight = fifth.getHeight2();}
		
		this.leftWidth = 0;
		if (first.getWidth2() > this.leftWidth) {this.leftWidth = first.getWidth2();}
		this.middleWidth = 0;
		if (third.getWidth2() > this.middleWidth) {this.middleWidth = third.getWidth2();}
		this.rightWidth = 0;
		if (fifth.getWidth2() > this.rightWidth) {this.rightWidth = fifth.getWidth2();}
	}

	@Override
	public int getWidth2() {
		// Natural width covers only the fixed columns; the fillers add nothing until extra width
		// is given.
		return leftWidth + middleWidth + rightWidth;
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
		int middle = width - leftWidth - middleWidth - rightWidth;
		// middle is the width left for the fillers. The second gets middle / 2 and the fourth
		// middle - middle / 2, so an odd pixel goes to the fourth. With width 101 and fixed widths
		// 10, 20 and 10, middle is 61, the fillers get 30 and 31, and the fifth spans x + 91 to x
		// + 101.
		int xSecond = x + leftWidth;
		int xThird = xSecond + middle / 2;
		int xFourth = xThird + middleWidth;
		int xFifth = xFourth + middle - middle / 2;

		// draw all properly
		first.drawScaledRotated(graphics, x, y, leftWidth, height, angle);
		second.drawScaledRotated(graphics, xSecond, y, middle / 2, height, angle);
		third.drawScaledRotated(graphics, xThird, y, middleWidth, height, angle);
		fourth.drawScaledRotated(graphics, xFourth, y, middle - middle / 2, height, angle);
		fifth.drawScaledRotated(graphics, xFifth, y, rightWidth, height, angle);
	}

	@Override
	public void retain() {
		// Each call is passed once to every piece, in the same order for retain and release.
		first.retain();
		second.retain();
		third.retain();
		fourth.retain();
		fifth.retain();
	}

	@Override
	public void release() {
		first.release();
		second.release();
		third.release();
		fourth.release();
		fifth.release();
	}

}
