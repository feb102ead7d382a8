/*
 * Pairs a horizontal and a vertical placement with two integer offsets and never changes them: the
 * fields are private and have no setters. The no-argument constructor gives CENTER, MIDDLE and
 * offsets of zero.
 */
package com.elvovex.lib.panel.layout;

import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.VerticalPlacement;

public final class Anchor {

	private HorizontalPlacement horizontal;
	private VerticalPlacement vertical;
	private int offsetX;
	private int offsetY;

	/**
	 * Anchors in the center.
	 */
	public Anchor() {
		this(HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE, 0, 0);
	}

	/**
	 * No null checks are made; a null placement is stored and returned as given.
	 */
	public Anchor(HorizontalPlacement horizontal, VerticalPlacement vertical, int offsetX, int offsetY) {
		super();
		this.horizontal = horizontal;
		this.vertical = vertical;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}


	public HorizontalPlacement getHorizontal() {
		return horizontal;
	}

	public VerticalPlacement getVertical() {
		return vertical;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

}
