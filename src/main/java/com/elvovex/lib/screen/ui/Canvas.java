/*
 * Canvas is a Container that keeps a DefaultMinSizeContainer as its board and uses the board's
 * size for hit-testing, while every size query reports zero. setContent casts the content and
 * hands it to setBoard. The parser constructor fetches its CanvasProvider under CACHE, the key
 * CanvasProvider.getRoot returns.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Container;
import com.elvovex.lib.view.layout.DefaultMinSizeContainer;

public class Canvas implements Container {

	/**
	 * Class-wide key under which a ViewSpecParser holds the CanvasProvider for this widget.
	 */
	public static final TextMetrics CACHE = new TextMetrics();
	
	private DefaultMinSizeContainer board;
	
	public Canvas(ViewSpecParser parser) {
		this((CanvasProvider)parser.get(CACHE));
	}
	
	public Canvas(CanvasProvider provider) {
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a DefaultMinSizeContainer.
		setBoard((DefaultMinSizeContainer) content);
	}

	public void setBoard(DefaultMinSizeContainer board) {
		this.board = board;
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
		// The bounds are half-open and a board must be set first; with a 100 by 50 board, (99, 49)
		// is inside while (100, 0) and (-1, 0) are not.
		return ((x >= 0) && (y >= 0) && (x < board.getWidth()) && (y < board.getHeight()));
	}

	@Override
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
