/*
 * Handles the chosen download destination. It remembers the destination as the board's last
 * folder, then queues a fetch of every locale page of the admin panel's bundle, each into its own
 * value holder, on one ResourceLoader. A DownloadTask listens to that loader and writes the
 * results.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.text.editor.field.TextField;

class DownloadSelectionListener implements SelectionHandler {

	// owner
	final DownloadAction owner;
	
	DownloadSelectionListener(DownloadAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(Handle[] rawHandle) {
		// A null or empty selection does nothing. When several handles come back, only the first
		// is used as the destination.
		if (rawHandle != null && rawHandle.length >= 1) {
			Handle selectedBundle = rawHandle[0];
			owner.owner.locale.getBoard().setLastFolder(selectedBundle);

			TextField statusLabel = TextField.create("downloading...");

			// ui
			SettableValueHolder[] bundleFiles = new SettableValueHolder[(int)owner.owner.bundle.size()];
			// Holder i is created for page i, and DownloadTask relies on that index pairing when
			// it writes file i with page i's locale.
			ResourceLoader loader = new ResourceLoader();
			for (int i = 0; i < owner.owner.bundle.size(); i++) {
				bundleFiles[i] = new SettableValueHolder();
				owner.owner.bundle.fetchLocale(loader.addResult(bundleFiles[i]), owner.owner.bundle.getPage(i).getLocale());
			}
			loader.setProgressListener(new DownloadTask(this, statusLabel, bundleFiles, selectedBundle));
		}
	}

}
