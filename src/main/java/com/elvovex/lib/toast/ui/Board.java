/*
 * Board is a Meter that keeps a MeterPanel and uses the panel's width and height for hit-testing,
 * while every size query reports zero. The Surface overload of setContent casts and passes the
 * content to the MeterPanel overload that stores it; the parser constructor fetches a
 * BoardProvider under CACHE.
 */
package com.elvovex.lib.toast.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.Meter;
import com.elvovex.lib.ui.pane.MeterPanel;

public class Board implements Meter {

	public static final TextMetrics CACHE = new TextMetrics();
	
	private MeterPanel board;
	
	public Board(ViewSpecParser parser) {
		this((BoardProvider)parser.get(CACHE));
	}
	
	public Board(BoardProvider provider) {
	}
	
	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a MeterPanel.
		setContent((MeterPanel) content);
	}

	public void setContent(MeterPanel board) {
		this.board = board;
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
	public boolean contains(int x, int y) {
		// The bounds are half-open and a panel must be set first; with a 40 by 20 panel, (39, 19)
		// is inside while (40, 5) and (0, -1) are not.
		return ((x >= 0) && (y >= 0) && (x < board.getWidth()) && (y < board.getHeight()));
	}

	@Override
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
