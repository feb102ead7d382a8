package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ButtonPanel;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.handler.Engine;

/** An empty view that takes no space and draws nothing. */
public class NoTabContent implements Engine {

	/**
	 * The parser looks up the no-tab style under this key.
	 */
	public static final TextMetrics KEY = new TextMetrics();

	@Override
	public void setContent(Surface model) {
		setModel((ButtonPanel) model);
	}

	/**
	 * Constructs the no-tab layout entity with the given skin specification.
	 * @param specParser the parser for view-spec skin objects.
	 */
	public NoTabContent(ViewSpecParser specParser) {
		// The stored style must be a NoTabStyle or the cast fails.
		this((NoTabStyle)specParser.get(KEY));
	}

	/**
	 * Constructs the no-tab layout entity with the given skin specification.
	 * @param skin the no-tab skin.
	 */
	public NoTabContent(NoTabStyle skin) {
	}
	
	public void setModel(ButtonPanel model) {
	}
	
	// Engine implementation
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public final int getColumnWidth(int index) {
		return 0;
	}
	
	@Override
	public final int getPreferredHeight() {
		return 0;
	}
	
	@Override
	public final int getRowHeight(int index) {
		return 0;
	}

	@Override
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
