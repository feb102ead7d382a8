/*
 * Text line that, on every draw, shows the approved share of the language box's bundle as a
 * percentage. It shows n/a when there is no bundle or the bundle is not connected. The cached
 * counts mean setText runs only when a value changes.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.domain.cache.DomainCache;

class ProgressBytesLabel extends TextLine {
	
	// parent
	final MainPanel owner;
	
	/*
	 * Constructor.
	 * @param owner
	 * @param position
	 */	
	ProgressBytesLabel(MainPanel owner, Index position) {
		super(position);

		this.owner = owner;
	}

	// the last remembers values
	private long lastCompleted = -1;
	/**
	 * Both are -1 in the n/a state. Resetting them to -1 when the bundle goes away means the n/a
	 * text is written once, not on every frame.
	 */
	private long lastTotal = -1;
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// update the values...
		DomainCache bundle = owner.languageBox.getBundle();
		if (bundle != null && bundle.isConnected()) {
			long completed = bundle.getAdminDomain().getApprovedCount();
			long total = bundle.getAdminDomain().getTotalCount();
			if (lastCompleted != completed || lastTotal != total) {
				lastCompleted = completed;
				lastTotal = total;
				// The result is in hundredths of a percent. For example, 250 approved of 1000
				// gives 10000*250/1000 = 2500, which is 25%. A zero total is shown as 100%.
				int percent = (total == 0)? 100*100 : (int)((10000*completed) / total);
				this.setText(Percent.PERCENT_2.format(percent));
			}
		} else {
			if (lastCompleted != -1 || lastTotal != -1) {
				lastCompleted = -1;
				lastTotal = -1;
				this.setText(Messages.translate("na[i18n]: n/a"));
			}
		}
	}
	
}
