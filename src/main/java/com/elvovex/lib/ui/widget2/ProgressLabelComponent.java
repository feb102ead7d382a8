/*
 * Plain label text line for a progress display: each draw first draws the line, then asks the
 * owner to refresh its time text, so the shown time follows redraws.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.text.editor.field.TextLine;

class ProgressLabelComponent extends TextLine {
	
	final ProgressDisplayView owner;
	
	ProgressLabelComponent(ProgressDisplayView owner, Index index) {
		super(index);
		this.owner = owner;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		// refresh the displayed time
		owner.updateTime();
	}
	
}
