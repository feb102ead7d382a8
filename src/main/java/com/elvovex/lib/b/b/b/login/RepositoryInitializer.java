/*
 * Progress listener on the ResourceLoader that reads the four bundle lists. When all loads finish,
 * onDone builds the repository's maps from the loaded BundleKey arrays, creates the download
 * manager and the pending set, sets the meta, and hands the repository to the holder and the
 * callback. The instance stays referenced by BundleDownloadListener, which reaches the repository
 * and the bundle store through its repository and edgeInfo fields.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.SimpleDownloadManager;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.module.content.download.bundle.BundleStore;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.IndexedMap;

import java.util.HashSet;

final class RepositoryInitializer implements Listener {

	final AbstractBundleRepository repository;
	final SettableValueHolder storeList;
	final SettableValueHolder editList;
	final SettableValueHolder evalList;
	final SettableValueHolder installList;
	final PackCache sourceIndex;
	final BundleStore edgeInfo;
	final RepositoryMeta metaInfo;
	final ValueHolder result;
	final Callback callback;
	
	RepositoryInitializer(AbstractBundleRepository repository,
			SettableValueHolder storeList, SettableValueHolder editList,
			SettableValueHolder evalList, SettableValueHolder installList,
			PackCache packCache, BundleStore bundleStore,
			RepositoryMeta repositoryMeta, ValueHolder holder,
			Callback callback) {
		this.repository = repository;
		this.storeList = storeList;
		this.editList = editList;
		this.evalList = evalList;
		this.installList = installList;
		this.sourceIndex = packCache;
		this.edgeInfo = bundleStore;
		this.metaInfo = repositoryMeta;
		this.result = holder;
		this.callback = callback;
	}

	@Override
	public void onProgress(float progress) {
	}
	
	@Override
	public void onDone() {
		// Each map is built right before its fill loop because addInstalled and putBundleOfType
		// put into the field directly; each put also refreshes the cache time.
		repository.installed = new IndexedMap(((BundleKey[]) storeList.value).length);
		for (int i = 0; i < ((BundleKey[]) storeList.value).length; i++) {
			repository.addInstalled(((BundleKey[]) storeList.value)[i]);
		}

		// Unlike installed, these maps get eight more than the list length as constructor
		// argument: 3 loaded keys give 11.
		repository.storeBundles = new IndexedMap(((BundleKey[]) editList.value).length + 8);
		for (int i = 0; i < ((BundleKey[]) editList.value).length; i++) {
			repository.addStoreBundle(((BundleKey[]) editList.value)[i]);
		}

		repository.editBundles = new IndexedMap(((BundleKey[]) evalList.value).length + 8);
		for (int i = 0; i < ((BundleKey[]) evalList.value).length; i++) {
			repository.putBundleOfType(((BundleKey[]) evalList.value)[i], StoreType.STORE_EDIT);
		}

		repository.evalBundles = new IndexedMap(((BundleKey[]) installList.value).length + 8);
		for (int i = 0; i < ((BundleKey[]) installList.value).length; i++) {
			repository.putBundleOfType(((BundleKey[]) installList.value)[i], StoreType.STORE_EVAL);
		}
		
		// create the download manager
		repository.index = new SimpleDownloadManager(sourceIndex, new BundleDownloadListener(this));
		// pending downloads
		repository.pending = new HashSet(4);

		// finalize
		repository.meta = metaInfo;
		// The holder is set before the callback, so both routes yield the same repository.
		result.value = repository;
		
		// done.
		callback.onSuccess(result.value);
	}

	@Override
	public void onError(TaskException error) {
		// On a failed list load nothing is built, and the maps, index and pending stay null.
		callback.onError(error);
	}
}
