/*
 * Layout that, before drawing, applies any pending auto-scroll request from the widget and clears
 * the flag.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;

class RenderPane extends TickingLayout {

	final ChatWidget widget;
	
	RenderPane(ChatWidget widget, int capacity) {
		super(capacity);
		this.widget = widget;
	}

	@Override
	public void draw(Timing timing) {
		// perform auto-scroll at the end...
		if (widget.autoScroll) {
			// Clearing the flag right after scrolling means each request scrolls only once.
			widget.scrollArea.scrollToEnd();
			widget.autoScroll = false;
		}

		super.draw(timing);
	}
}
