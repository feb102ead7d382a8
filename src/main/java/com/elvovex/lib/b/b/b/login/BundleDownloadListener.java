/*
 * Receives finished downloads from the repository's download manager. A download without error is
 * handed to the bundle store for loading with a new BundleDownloadHandler; a failed one is logged,
 * added to the results and removed from pending.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.DownloadInfo;
import com.elvovex.lib.account.DownloadListener;
import com.elvovex.lib.boot.log.Log2;

class BundleDownloadListener implements DownloadListener {
	
	final RepositoryInitializer loader;
	
	BundleDownloadListener(RepositoryInitializer loader) {
		this.loader = loader;
	}
	
	@Override
	public void onDownloaded(DownloadInfo bundle) {
		if (!bundle.hasError()) {
			// all went well: turn downloaded content into a bundle
			loader.edgeInfo.loadFile(new BundleDownloadHandler(BundleDownloadListener.this, bundle), bundle.getFile());
		} else {
			// something went wrong..
			Log2.error("Download of \"" + bundle.toString() + "\" has failed.", bundle.getError());
			loader.repository.index.getResults().add(bundle);
			synchronized (loader.repository.lock) {
				loader.repository.pending.remove(bundle);
			}
		}
	}
}
