package com.elvovex.lib.chat.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.widget.LinearPane;

class RenderPane extends LinearPane {

	final ChatWidget widget;
	
	RenderPane(ChatWidget widget, int type) {
		super( type);
		this.widget = widget;
	}

	@Override
	public void update(Timing timing) {
		// perform auto-scroll at the end...
		if (widget.autoScroll) {
			widget.scrollArea.scrollToEnd();
			widget.autoScroll = false;
		}

		super.update( timing);
	}
}
