package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.editor.field.DropDownPeer;
import com.elvovex.lib.ui.event.listener.Card;

/**
 * Renderer for the text list using options list.
 */
public class NullTextPart implements Card {
	
	final TextBlock owner;
	
	public NullTextPart(TextBlock renderFactory_) {
		owner = renderFactory_;
	}
	
	@Override
	public void setContent(Surface value_) {
		// Casts to DropDownPeer to reach the typed overload; any other Surface makes the cast
		// throw ClassCastException.
		setContent((DropDownPeer) value_);
	}
	
	public void setContent(DropDownPeer value_) {
		
	}
	
	@Override
	public Orientation getOrientation() {
		return owner.font;
	}

	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth(int column_) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}
	
	@Override
	public final int getRowHeight(int row_) {
		return 0;
	}

	@Override
	public void tick(TimedMedia media) {
	}

	@Override
	public void paint(TimedMedia media) {
	}

}
