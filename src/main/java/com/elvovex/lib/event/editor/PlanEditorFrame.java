/*
 * Padded layout around the panel's map box that paints a translucent square before painting its
 * content.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.view.layout.PaddedLayout2;

class PlanEditorFrame extends PaddedLayout2 {
	
	final PlanEditorPanel owner;

	PlanEditorFrame(PlanEditorPanel owner, Window window, Element content, int padding, int margin, int offsetX, int offsetY) {
		super(window, content, padding, margin, offsetX, offsetY);
		
		this.owner = owner;
	}

	@Override
	public void draw(TimedMedia media) {
		// translucent rectangle (drawn below content)
		media.fillRect(+1.0f, -1.0f, 42.0f, 42.0f, 0x3000_0000);

		// The call to super.draw must come after fillRect, because later drawing covers earlier
		// drawing; in the other order the square would hide the map.
		super.draw(media);
	}
}
