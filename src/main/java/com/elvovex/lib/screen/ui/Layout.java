/*
 * Layout is a Control that accepts only a PaddedContainer as content, reports zero for every width
 * and height, and contains no point. An instance comes either from a ViewSpecParser, which yields
 * the LayoutProvider stored under CACHE, or straight from a provider, as the shared DEFAULT does.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Control;
import com.elvovex.lib.view.layout.PaddedContainer;

public class Layout implements Control {

	/**
	 * Initialised before CACHE, so it is built through the provider constructor, which does not
	 * read CACHE.
	 */
	public final static Layout DEFAULT = new Layout(new LayoutProvider());
	
	public static final TextMetrics CACHE = new TextMetrics();
	
	public Layout(ViewSpecParser parser) {
		// The object the parser stores under CACHE must be a LayoutProvider, or the cast throws
		// ClassCastException.
		this((LayoutProvider)parser.get(CACHE));
	}
	
	public Layout(LayoutProvider provider) {
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a PaddedContainer.
		setLayer((PaddedContainer) content);
	}

	public void setLayer(PaddedContainer layer) {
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
	public boolean contains(int x, int y) {
		return false;
	}

	@Override
	public void tick(TimedMedia media) {
	}
	
	@Override
	public void paint(TimedMedia media) {
	}

}
