/*
 * Text row that recomputes the panel's download percentage on each update and shows it with a
 * percent sign.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.account.DownloadInfo;

class BundleProgressUpdater extends TextLine {

	final BundleProgressPanel panel;
	
	BundleProgressUpdater(BundleProgressPanel panel, Index contentHandler) {
		super(contentHandler);
		this.panel = panel;
	}
	
	@Override
    public void update(Timing timing) {
		super.update(timing);

		// update value
		DownloadInfo bundle = panel.bundle;
		if (bundle != null) {
			long downloaded = bundle.getDownloaded();
			long size = bundle.getSize();
			// Clamping keeps the result at most 100: 120 of 100 bytes shows 100%.
			if (downloaded > size) downloaded = size;
			
			// A zero size counts as complete; otherwise 512 of 2048 gives 51200 / 2048 = 25.
			int percent = size != 0 ? (int)(downloaded * 100 / size) : 100;
			if (percent != panel.percent) {
				panel.percent = percent;
				setText(percent + "%");
			}
		} else {
			// With no download the text is cleared on each update.
			setText((CharSequence) null);
		}
	}

}
