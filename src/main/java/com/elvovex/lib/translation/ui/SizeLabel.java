/*
 * Text line showing the selected item's page count multiplied by the context's scale setting. It
 * shows 0 when the count is not positive, and a dash when no item with pages is selected.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.event.listener.Index;

class SizeLabel extends TextLine {
	
	// parent
	final MainPanel owner;
	
	/*
	 * Constructor.
	 * @param owner
	 * @param position
	 */
	SizeLabel(MainPanel owner, Index position) {
		super(position);

		this.owner = owner;
	}

	// the last remembers value
	private long lastSize = -1;
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// update the value
		if (owner.selectedItem != null && owner.selectedItem.hasPages()) {
			// Only the raw count is cached, so a change of scale alone leaves the shown value
			// unchanged until the count changes.
			if (lastSize != owner.selectedItem.getIndex().getCount()) {
				lastSize = owner.selectedItem.getIndex().getCount();
				// For example, a count of 5 with scale 2 shows 10, while a count of 0 or less
				// shows 0 without using the scale.
				if (lastSize <= 0) {
					this.setText(String.valueOf(0));
				} else {
					this.setText(String.valueOf(owner.context.getSettings().getScale() * lastSize));
				}
			}
		} else {
			if (lastSize != -1) {
				lastSize = -1;
				this.setText("-");
			}
		}
	}

}
