/*
 * ToastListener is a Gauge that accepts only a Group as content and reports zero for its preferred
 * size and for every column and row. Its parser constructor fetches the ToastListenerProvider
 * stored under CACHE.
 */
package com.elvovex.lib.toast.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.Gauge;
import com.elvovex.lib.ui.pane.Group;

public class ToastListener implements Gauge {

	public static final TextMetrics CACHE = new TextMetrics();
	
	public ToastListener(ViewSpecParser parser) {
		// The object stored under CACHE must be a ToastListenerProvider, or the cast throws
		// ClassCastException.
		this((ToastListenerProvider)parser.get(CACHE));
	}
	
	public ToastListener(ToastListenerProvider provider) {
	}
	
	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a Group.
		setListener((Group) content);
	}

	public void setListener(Group listener) {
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
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
