/*
 * Progress listener for the bundle download. While pages are fetched, it shows a percentage in the
 * status label. When the fetch is done, it stores one properties file per locale page, plus an
 * empty one for the default locale if there is one. All of these stores report to one shared
 * SaveCounterListener. On error it closes the label and shows the error dialog.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class DownloadTask extends ThreadedListener {

	// parent
	final DownloadSelectionListener owner;

	// ui
	final TextField statusLabel;
	final SettableValueHolder[] bundleFiles;
	final Handle selectedBundle;
	
	DownloadTask(DownloadSelectionListener owner, TextField statusLabel, SettableValueHolder[] bundleFiles, Handle selectedBundle) {
		this.owner = owner;
		this.statusLabel = statusLabel;
		this.bundleFiles = bundleFiles;
		this.selectedBundle = selectedBundle;
	}

	/**
	 * Starts at -1, so the first report of any other value updates the label.
	 */
	private float lastProgress = -1;
	@Override
	public void doProgress(float currentProgress) {
		// only show if changed
		if (currentProgress != lastProgress) {
			lastProgress = currentProgress;
			// Progress is scaled to hundredths of a percent, with 10000 meaning 100%, as in the
			// progress labels. For example, 0.4567 becomes roundHalfUp(4567.0) = 4567.
			statusLabel.setText("downloading... " + Percent.PERCENT_2.format((long)MathUtil.roundHalfUp(lastProgress*10*1000)));
		}
	}

	@Override
	public void doDone() {
		statusLabel.setText("saving...");
		// when completed, distribute the pages
		int totalCount = bundleFiles.length;
		// The default-locale file is counted too, so the counter shows its success dialog only
		// after every store, including that one, has reported done.
		if (owner.owner.owner.bundle.getPages().getDefaultLocale() != null) {
			totalCount++;
		}
		SaveCounterListener counter = new SaveCounterListener(this, totalCount);

		// also save the default locale if there is one
		if (owner.owner.owner.bundle.getPages().getDefaultLocale() != null) {
			LocaleSettings locale = owner.owner.owner.bundle.getPages().getDefaultLocale();
			// The default locale is stored with empty content rather than fetched text.
			BundleTranslator.storeMessages(BundleTranslator.bundleFor(selectedBundle, locale), "", counter);
		}

		for (int i = 0; i < owner.owner.owner.bundle.size(); i++) {
			// create file
			LocaleSettings locale = owner.owner.owner.bundle.getPage(i).getLocale();
			// The loader is expected to have put a String into holder i; any other type fails this
			// cast.
			String properties = (String)bundleFiles[i].value;
			BundleTranslator.storeMessages(BundleTranslator.bundleFor(selectedBundle, locale), properties, counter);
		}
	}
	
	@Override
	public void doError(TaskException e) {
		// hide the cursor
		this.statusLabel.close();
		// show error dialog
		Ui.showError(e);
	}

}
