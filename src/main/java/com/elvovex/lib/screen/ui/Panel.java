/*
 * Panel is an Icon that stores an IndexView as its layout and reports zero for its preferred size
 * and every column and row. Content reaches the layout field through setContent, which casts it,
 * or through setLayout directly; the parser constructor fetches a PanelProvider under CACHE.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.widget.Icon;
import com.elvovex.lib.view.layout.IndexView;

public class Panel implements Icon {

	public static final TextMetrics CACHE = new TextMetrics();
	
	/**
	 * Set only through setLayout, so it stays null until content is given.
	 */
	private IndexView layout;
	
	public Panel(ViewSpecParser parser) {
		// The object stored under CACHE must be a PanelProvider, or the cast throws
		// ClassCastException.
		this((PanelProvider)parser.get(CACHE));
	}
	
	public Panel(PanelProvider provider) {
	}
	
	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a IndexView.
		setLayout((IndexView) content);
	}

	public void setLayout(IndexView layout) {
		this.layout = layout;
	}

	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getColumnWidth(int column) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getRowHeight(int row) {
		return 0;
	}

	@Override
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
