/*
 * Text line that, on every draw, shows the translated share of the language box's bundle as a
 * percentage, or n/a when there is no connected bundle. It keeps the last counts so the text is
 * set only on a change.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.domain.cache.DomainCache;

class ProgressPercentLabel extends TextLine {

	// parent
	final MainPanel owner;
	
	/*
	 * Constructor.
	 * @param owner
	 * @param position
	 */	
	ProgressPercentLabel(MainPanel owner, Index position) {
		super(position);

		this.owner = owner;
	}

	// the last remembers values
	private long lastCompleted = -1;
	/**
	 * A value of -1 in both marks n/a, so losing the bundle rewrites the text once; the next
	 * connected draw then always refreshes it.
	 */
	private long lastTotal = -1;
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// update the values...
		DomainCache bundle = owner.languageBox.getBundle();
		if (bundle != null && bundle.isConnected()) {
			long completed = bundle.getAdminDomain().getTranslatedCount();
			long total = bundle.getAdminDomain().getTotalCount();
			if (lastCompleted != completed || lastTotal != total) {
				lastCompleted = completed;
				lastTotal = total;
				// The value is in hundredths of a percent. For example, 3 of 4 translated gives
				// 30000/4 = 7500, which is 75%. A total of zero counts as 100%.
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
