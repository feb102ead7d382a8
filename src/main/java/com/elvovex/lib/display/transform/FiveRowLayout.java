/*
 * Stacks five pieces top to bottom: the first, third and fifth keep the heights they report when
 * the layout is built, while the second and fourth share whatever height is left at draw time. The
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
 * The five row layout.
 *
 * TODO: Must take height of inner objects actually in drawing (and only store initial y positions in constructor).
 */
public class FiveRowLayout extends AbstractTextSurface {
	
	/** The components. */
	private Picture first;
	private Picture second;
	private Picture third;
	private Picture fourth;
	private Picture fifth;
	
	/** Accumulated values. */
	private int maxWidth;
	/**
	 * Set only in the constructor, so a later size change in the first, third or fifth piece does
	 * not move the rows.
	 */
	private int topHeight;
	private int middleHeight;
	private int bottomHeight;

	/** Create a new five row layout from a scalable image (for convenience). */
	public FiveRowLayout(Scalable img, int x0, int x1, int y0, int y1, int y2, int y3, int y4, int y5) {
		this(img, x0, x1, y0, y1, y2, y3, y4, y5, false);
	}

	/** Create a new five row layout from a scalable image (for convenience). */
	public FiveRowLayout(Scalable img, int x0, int x1, int y0, int y1, int y2, int y3, int y4, int y5, boolean stretch) {
		// Each piece is the source region between two neighbouring y bounds, all in the column x0
		// to x1. For example, y1 = 4 and y2 = 12 give the second piece an 8 pixel tall region.
		// With stretch set, the two filler pieces become TiledImage pieces that repeat their
		// region.
		this(new ImageDrawable(img, x0, y0, x1 - x0, y1 - y0),
			(stretch)? new TiledImage(img, x0, y1, x1 - x0, y2 - y1) :
			new ImageDrawable(img, x0, y1, x1 - x0, y2 - y1),
			new ImageDrawable(img, x0, y2, x1 - x0, y3 - y2),
			(stretch)? new TiledImage(img, x0, y3, x1 - x0, y4 - y3) :
			new ImageDrawable(img, x0, y3, x1 - x0, y4 - y3),
			new ImageDrawable(img, x0, y4, x1 - x0, y5 - y4));
	}
	
	/** Create a new five row layout from the given components. */
	public FiveRowLayout(TextSurface first, TextSurface second, TextSurface third, TextSurface fourth, TextSurface fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		
		// calculate values
		this.maxWidth = 0;
		// Width is the widest of the three fixed pieces, floored at zero; the fillers are never
		// measured.
		if (first.getWidth2() > this.maxWidth) {this.maxWidth = first.getWidth2();}
		if (third.getWidth2() > this.maxWidth) {this.maxWidth = third.getWidth2();}
		if (fifth.getWidth2() > this.maxWidth) {this.maxWidth = fifth.getWidth2();}
		
		this.topHeight = 0;
		if (first.getHeight2() > this.topHeight) {this.topHeight = first.getHeight2();}
		this.middleHeight = 0;
		if (third.getHeight2() > this.middleHeight) {this.middleHeight = third.getHeight2();}
		this.bottomHeight = 0;
		if (fifth.getHeight2() > this.bottomHeight) {this.bottomHeight = fifth.getHeight2();}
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
		// Natural height covers only the fixed rows; the fillers add nothing until extra height is
		// given.
		return topHeight + middleHeight + bottomHeight;
	}
	
	@Override
	public int getHeightAt(int x) {
		return getHeight2();
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// calc. middle height
		int middle = height - topHeight - middleHeight - bottomHeight;
		// middle is the height left for the fillers. The second gets middle / 2 and the fourth
		// middle - middle / 2, so an odd pixel goes to the fourth. With height 101 and fixed
		// heights 10, 20 and 10, middle is 61, the fillers get 30 and 31, and the fifth spans y +
		// 91 to y + 101.
		int ySecond = y + topHeight;
		int yThird = ySecond + middle / 2;
		int yFourth = yThird + middleHeight;
		int yFifth = yFourth + middle - middle / 2;

		// draw all properly
		first.drawScaledRotated(graphics, x, y, width, topHeight, angle);
		second.drawScaledRotated(graphics, x, ySecond, width, middle / 2, angle);
		third.drawScaledRotated(graphics, x, yThird, width, middleHeight, angle);
		fourth.drawScaledRotated(graphics, x, yFourth, width, middle - middle / 2, angle);
		fifth.drawScaledRotated(graphics, x, yFifth, width, bottomHeight, angle);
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
