/*
 * A Spool for a TextLabelView that takes no space and draws nothing: all four size queries return
 * 0, paint and tick do nothing, and only its orientation comes from the view's background field.
 * TextLabelView.getSpool creates a new one on each call.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.text.editor.field.ItemListView;
import com.elvovex.lib.ui.event.listener.Spool;

public class EmptyTextLabelRenderer implements Spool {
	
	final TextLabelView view;
	
	public EmptyTextLabelRenderer(final TextLabelView view) {
		this.view = view;
	}
	
	@Override
	public void setContent(final Surface component) {
		// The cast means a Surface that is not an ItemListView throws ClassCastException, and
		// update itself does nothing.
		this.update((ItemListView) component);
	}
	
	public void update(final ItemListView view) {
	}

	@Override
	public Orientation getOrientation() {
		return this.view.background;
	}

	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth(final int height) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight(final int width) {
		return 0;
	}

	@Override
	public void paint(final TimedMedia media) {
		// ignore
	}

	@Override
	public void tick(final TimedMedia media) {
		// ignore
	}

}
