/*
 * Screen is a Group that accepts only a ZoomView as content and sizes every column and row from
 * its preferred width and height, both zero. A ViewSpecParser supplies its ScreenProvider under
 * CACHE, and the shared DEFAULT is built from a new provider directly.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Group;
import com.elvovex.lib.view.layout.ZoomView;

public class Screen implements Group {

	/**
	 * Built through the provider constructor, which does not read CACHE, the field initialised
	 * after it.
	 */
	public final static Screen DEFAULT = new Screen(new ScreenProvider());
	
	public static final TextMetrics CACHE = new TextMetrics();
	
	public Screen(ViewSpecParser parser) {
		this((ScreenProvider)parser.get(CACHE));
	}
	
	public Screen(ScreenProvider provider) {
	}

	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a ZoomView.
		setSettings((ZoomView) content);
	}

	public void setSettings(ZoomView settings) {
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth(int column) {
		// Every column is as wide as the whole preferred width; both methods are final, so
		// subclasses cannot split it.
		return getPreferredWidth();
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight(int row) {
		// Every row is as tall as the preferred height, zero here.
		return getPreferredHeight();
	}

	@Override
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
