/*
 * Delayed job, scheduled by BundleListView.refresh, that builds the list of ViewMode and BundleKey
 * pairs from the repository and starts loading each bundle's resources. Edit-store bundles come
 * first, marked EDIT, and only for a non-editable list. Installed bundles follow, marked PLAY when
 * the list is editable and VIEW otherwise. All loads report to one ResourceLoader, whose listener
 * BundleLoadCallback renders the result.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.b.b.b.login.StoreType;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

import java.util.ArrayList;
import java.util.List;

class BundleRefreshTask extends DelayedTask {

	final BundleListView view;
	
	BundleRefreshTask(BundleListView view, long delay) {
		super(delay);
		this.view = view;
	}

	@Override
	public void run() {
		List bundles = new ArrayList(view.getBundleCount());
		
		ViewMode type;
		if (view.editable) {
			type = ViewMode.PLAY;
		} else {
			// add editable bundles
			int count = view.installedBundles.countOf(StoreType.STORE_EDIT);
			for (int i = 0; i < count; i++) {
				bundles.add(new Pair(ViewMode.EDIT, view.installedBundles.getBundleAtType(i, StoreType.STORE_EDIT)));
			}
			type = ViewMode.VIEW;
		}
		
		// add installed bundles
		int count = view.installedBundles.size();
		for (int i = 0; i < count; i++) {
			bundles.add(new Pair(type, view.installedBundles.getBundleAt(i)));
		}
		
		// start loading all bundles
		ResourceLoader callback = new ResourceLoader();
		for (int i = 0; i < bundles.size(); i++) {
			BundleInfo info = ((BundleKey)((Pair)bundles.get(i)).getSecond()).getInfo();
			// Each load gets its own progress listener from the shared loader; releaseBundles
			// later undoes these same key3 and part-store loads.
			info.getKey3().load(callback.newProgressListener());
			for (int j = 0; j < info.getCount(); j++) {
				info.getPart(j).getPrimaryStore().load(callback.newProgressListener());
			}
		}
		
		// The completion listener is attached only after every load has been started.
		callback.setProgressListener(new BundleLoadCallback(this, bundles));
	}
	
}
