/*
 * Overlay is a Tab that accepts only a BufferedPanel as content and reports zero for its preferred
 * size and for every column and row. A ViewSpecParser supplies its OverlayProvider under the CACHE
 * key; the shared DEFAULT is built from a new provider directly.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Tab;
import com.elvovex.lib.view.layout.BufferedPanel;

public class Overlay implements Tab {

	/**
	 * Built through the provider constructor, which does not read CACHE, the field initialised
	 * after it.
	 */
	public final static Overlay DEFAULT = new Overlay(new OverlayProvider());
	
	public static final TextMetrics CACHE = new TextMetrics();
	
	public Overlay(ViewSpecParser parser) {
		// The object stored under CACHE must be an OverlayProvider, or the cast throws
		// ClassCastException.
		this((OverlayProvider)parser.get(CACHE));
	}
	
	public Overlay(OverlayProvider provider) {
	}
	
	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a BufferedPanel.
		setOverlay((BufferedPanel) content);
	}

	public void setOverlay(BufferedPanel overlay) {
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth(int column) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight(int row) {
		return 0;
	}

	@Override
	public void tick(TimedMedia media) {
	}

	@Override
	public void paint(TimedMedia media) {
	}

}
