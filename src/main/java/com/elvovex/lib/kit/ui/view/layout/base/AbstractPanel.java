package com.elvovex.lib.kit.ui.view.layout.base;

import com.elvovex.lib.ui.layout.BaseLayout;

/**
 * Element that draws itself and gives its size through four measures: the minimum width, the
 * height of one row, and the (minimum) height at a given width.
 */
public abstract class AbstractPanel extends BaseLayout {

	public abstract int getMinWidth();

	public abstract int getMinHeightForWidth(int width);

	public abstract int getRowHeight();

	public abstract int getHeightForWidth(int width);

	@Override
	public int getPreferredWidth() {
		return getMinWidth();
	}

	@Override
	public int getColumnWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getPreferredHeight() {
		return getRowHeight();
	}

	@Override
	public int getRowHeight(int width) {
		return getHeightForWidth(width);
	}

}
