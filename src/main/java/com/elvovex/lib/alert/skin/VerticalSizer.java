/*
 * Reports a vertical orientation and a preferred size equal to the owner's offset size, capped by
 * the owner's limit in each direction. For example, an offset 300 wide with a limit of 200 gives
 * 200. The model passed to setModel is ignored, and paint and tick do nothing.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.select.MenuLayout;
import com.elvovex.lib.ui.form.control.FontHandle;

/**
 * Vertical sizer limited by the owner's size limit.
 */
public class VerticalSizer implements FontHandle {

	final PanelTheme owner;

	public VerticalSizer(final PanelTheme iOwner) {
		owner = iOwner;
	}

	@Override
	public void setContent(final Surface content) {
		setModel((MenuLayout) content);
	}

	/**
	 * The content is still cast to MenuLayout in setContent, but it is not stored.
	 */
	public void setModel(final MenuLayout model) {

	}

	@Override
	public Orientation getFont() {
		return Orientation.VERTICAL;
	}

	@Override
	public int getPreferredWidth() {
		int width = owner.offset.getWidth();
		return width > owner.limit.getWidth() ? owner.limit.getWidth() : width;
	}

	/**
	 * Every column and row takes the capped preferred size, whatever the index.
	 */
	@Override
	public int getColumnWidth(final int index) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		int height = owner.offset.getHeight();
		return height > owner.limit.getHeight() ? owner.limit.getHeight() : height;
	}

	@Override
	public int getRowHeight(final int index) {
		return getPreferredHeight();
	}

	@Override
	public void paint(final TimedMedia media) {

	}

	@Override
	public void tick(final TimedMedia media) {

	}
}
