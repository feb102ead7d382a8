/*
 * Label that recomputes the owner's download percentage on every update tick and rewrites its text
 * only when the value changes, storing the last value on the owning ProgressRenderer.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.account.DownloadManager;

class ProgressUpdater extends TextLine {
    final ProgressRenderer owner;

	ProgressUpdater(final ProgressRenderer owner, final Index skin) {
      super(skin);
        this.owner = owner;

	}
  	
    @Override
    public void update(Timing timing)  {
    	super.update(timing);

    	// get task reference
    	DownloadManager source = this.owner.source;
    	if (source != null) {
	    	// get progress
	    	long progress = source.getResults().getDownloadedBytes();
	    	long total = source.getResults().getTotalBytes();
	    	// Clamping keeps the percentage at most 100 when total is positive.
	    	if (progress > total) {
	    		progress = total;
	    	}

	    	// render progress
	    	int percent;
	    	// Example: 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%"; a zero total
	    	// counts as complete.
	    	if (total != 0) {
	    		percent = (int)((progress * 100) / total);
	    	} else {
	    		percent = 100;
	    	}

	    	// set change
        if (percent != this.owner.lastPercent) {
	        this.owner.lastPercent = percent;
			this.setText(percent + "%");
        }
		} else {
			// With no source the text is cleared on each tick.
			this.setText((CharSequence) null);
		}
	}

}
