package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.DownloadInfo;
import com.elvovex.lib.account.DownloadManager;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.SimpleDownloadManager;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.module.content.download.bundle.BundleStore;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.KeyList;

import java.util.Set;

/**
 * Content bundle repository. Keeps the installed bundles and the bundles of each store type in separate maps.
 */
public abstract class AbstractBundleRepository implements BundleRepository {

	// ///////////////////////////////////////////////////////////////////////////////////////
	// INSTANCE -- FIELDS
	// ///////////////////////////////////////////////////////////////////////////////////////

	// installed bundles
	IndexedMap installed;
	
	// bundles store (STORE)
	IndexedMap storeBundles;

	// bundles store (STORE_EDIT)
	IndexedMap editBundles;

	// bundles store (STORE_EVAL)
	IndexedMap evalBundles;
	
	// download manager
	SimpleDownloadManager index;
	// tracked downloads, put into STORE_EVAL once done
	Set pending;
	
	// meta info
	RepositoryMeta meta;

	// repository interaction lock
	final Object lock = new Object();
	
	// time cache
	Time cache = Time.create();
	
	/**
	 * Constructor no-arg.
	 */
	protected AbstractBundleRepository() {
	}

	/**
	 * Initializes the repository from the bundles listed in the bundle store.
	 * @param callback notified once the repository is ready
	 * @param repository the repository to initialize
	 * @param repositoryMeta the repository metadata
	 * @param bundleStore the bundle store, or null to start empty
	 * @param packCache the pack cache used for downloads
	 * @return holder for the repository
	 */
	protected static ValueHolder createRepository(final Callback callback, final AbstractBundleRepository repository,
			final RepositoryMeta repositoryMeta, final BundleStore bundleStore, final PackCache packCache) {
		final ValueHolder holder = new ValueHolder();
		ResourceLoader loader = new ResourceLoader();

		SettableValueHolder storeList = new SettableValueHolder();
		SettableValueHolder editList = new SettableValueHolder();
		SettableValueHolder evalList = new SettableValueHolder();
		SettableValueHolder installList = new SettableValueHolder();
		if (bundleStore != null) {
			bundleStore.loadAll(loader.addResult(storeList), bundleStore.getAssetStores());	
			bundleStore.loadAll(loader.addResult(editList), bundleStore.getBundleStore());
			bundleStore.loadAll(loader.addResult(evalList), bundleStore.getEditStore());
			bundleStore.loadAll(loader.addResult(installList), bundleStore.getEvalStore());
		} else {
			// no bundle store: start empty
			storeList.value = new BundleKey[0];
			editList.value = new BundleKey[0];
			evalList.value = new BundleKey[0];
			installList.value = new BundleKey[0];
		}

		loader.setProgressListener(new RepositoryInitializer(repository, storeList, editList, evalList, installList, packCache, bundleStore, repositoryMeta, holder, callback));

		return holder;
	}

	@Override
	public void dispose() {
		index.cancelAll();
		index = null;
		pending = null;
		installed = null;
		storeBundles = null;
		evalBundles = null;
	}
	
	// ///////////////////////////////////////////////////////////////////////////////////////
	// INSTANCE
	// ///////////////////////////////////////////////////////////////////////////////////////

	@Override
	public RepositoryMeta getMeta() {
		return meta;
	}

	@Override
	final public DownloadManager getIndex() {
		return index;
	}
	
	@Override
	public final DownloadInfo getDownloaderFor(Account payer) {
		return getDownloader(payer, false);
	}
	
	@Override
	public final DownloadInfo getDownloader(Account payer, boolean tracked) {
		// start the download
		DownloadInfo job = index.startDownload(payer);

		// see if we should track this download in the bundle repository via pending
		if (tracked) {
			// Guarded so concurrent callers cannot add the same job twice.
			synchronized (lock) {
				if (!pending.contains(job)) {
					pending.add(job);
				}
			}
		}

		// return the job
		return job;
	}

	/**
	 * Throws a NullPointerException when no bundle matches the id, since getBundleFor then returns
	 * null.
	 */
	public final Data getState(PackKey id) {
		BundleKey key = getBundleFor(id);
		return key.getStore();
	}

	@Override
	public final boolean hasBundle(PackKey id) {
		return (getBundleFor(id) != null);
	}
	
	@Override
	public final boolean isAllowed(PackKey id, Version configTotal) {
		BundleKey key = getBundleFor(id);
		// False both for an unknown id and for a bundle whose config exceeds configTotal.
		return (key != null) && (!key.getInfo().getConfig().isNewerThan(configTotal));
	}
	
	@Override
	public final BundleKey getBundleFor(PackKey id) {
			// STORE wins over an installed entry with the same key; null when neither holds it.
			if (isStored(id)) {
				return getStoreBundle(id);
			} else if (isInEdit(id)) {
				return getEditBundle(id);
			} else {
				return null;
			}
	}

	@Override
	public final BundleKey getBundleAt(int index) {
		synchronized (lock) {
			// Example: with 3 STORE bundles, index 4 becomes 1 and returns the second installed
			// bundle not also in STORE.
			if (index >= storeCount()) {
				index -= storeCount();
				// No upper bound; an index at or past size() runs past the installed list instead
				// of returning null.
				for (int i = 0; ; i++) {
					if (!isStored((PackKey) getInstalledAt(i).getInfo().getKey())) {
						if (index-- == 0) {
							return getInstalledAt(i);
						}
					}
				}
			} else {
				return getStoreBundleAt(index);
			}
		}
	}

	@Override
	public final int size() {
		synchronized (lock) {
			// STORE bundles plus installed bundles whose key is not in STORE, so shared keys count
			// once.
			int total = storeCount();
			for (int i = 0; i < installedCount(); i++) {
				if (!isStored((PackKey) getInstalledAt(i).getInfo().getKey())) {
					total++;
				}
			}
			return total;
		}
	}

	@Override
	public final KeyList getStates() {
		synchronized (lock) {
			// initialize...
            KeyList packEntries = new KeyList(size());
            int count = size();
            for (int i = 0; i < count; i++) {
                BundleKey bundle = getBundleAt(i);
                BundleInfo info = bundle.getInfo();
                packEntries.add(new PackEntry((PackKey) info.getKey(), info.getConfig()));
            }
            return packEntries;
		}
	}

	@Override
	public final Time getCache() {
		synchronized (lock) {
			// The cache object is replaced on every map change, so callers holding an older one
			// keep stale data.
			return cache;
		}
	}

	// --------------------------------------------------------------------------
	// INSTALLED
	// --------------------------------------------------------------------------

	public final boolean isInEdit(PackKey id) {
		return (getEditBundle(id) != null);
	}
	
	public final BundleKey getEditBundle(PackKey id) {
		synchronized (lock) {
			return (BundleKey) installed.get(id);
		}
	}

	public final BundleKey getInstalledAt(int index) {
		synchronized (lock) {
			return (BundleKey) installed.getAt(index);
		}
	}

	public final int installedCount() {
		synchronized (lock) {
			return installed.size();
		}
	}

	public final void addInstalled(BundleKey bundle) {
		synchronized (lock) {
			// A bundle with the same key replaces the earlier entry; the cache is reset on every
			// add.
			installed.put(bundle.getInfo().getKey(), bundle);
			cache = Time.create();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// BUNDLE MAP OPERATIONS
	// ///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns true if a bundle of the key exists in the STORE store.
	 * @param key the bundle key
	 * @return true if exists, otherwise false
	 */
	public final boolean isStored(PackKey key) {
		// Checks STORE only; installed bundles do not count.
		return hasBundleOfType(key, StoreType.STORE);
	}


	public final BundleKey getStoreBundle(PackKey key) {
		return getBundleOf(key, StoreType.STORE);
	}
	public final BundleKey getStoreBundleAt(int index) {
		return getBundleAtType(index, StoreType.STORE);
	}
	public final int storeCount() {
		return countOf(StoreType.STORE);
	}
	public final void addStoreBundle(BundleKey bundle) {
		putBundleOfType(bundle, StoreType.STORE);
	}


	/**
	 * Returns true if a bundle of the key exists in the STORE store; the type is not consulted.
	 * @param key the bundle key
	 * @return true if exists, otherwise false
	 */
	public final boolean hasBundleOfType(PackKey key, StoreType type) {
		// The result depends only on the STORE map, whatever type is passed.
		return getStoreBundle(key) != null;
	}

	/**
	 * Returns the bundle with the given key in the given store.
	 * @param key the bundle key
	 * @param type the store type
	 * @return bundle key or null
	 */
	@Override
	public final BundleKey getBundleOf(PackKey key, StoreType type) {
		synchronized (lock) {
			BundleKey bundle = null;
			switch (type) {
				case STORE:
					bundle = (BundleKey) storeBundles.get(key);
					break;
				case STORE_EDIT:
					bundle = (BundleKey) editBundles.get(key);
					break;
				case STORE_EVAL:
					bundle = (BundleKey) evalBundles.get(key);
					break;
				default:
					// Unreachable for the current enum values; guards against constants added
					// later.
					throw new RuntimeException("Type not implemented: " + type);
			}
			return bundle;
		}
	}


	/**
	 * Returns the bundle key at the given position.
	 * @param pos position
	 * @return bundle key
	 */
	@Override
	public final BundleKey getBundleAtType(int pos, StoreType type) {
		synchronized (lock) {
			BundleKey bundle = null;
			switch (type) {
				case STORE:
					bundle = (BundleKey) storeBundles.getAt(pos);
					break;
				case STORE_EDIT:
					bundle = (BundleKey) editBundles.getAt(pos);
					break;
				case STORE_EVAL:
					bundle = (BundleKey) evalBundles.getAt(pos);
					break;
				default:
					throw new RuntimeException("Type not implemented: " + type);
			}
			return bundle;
		}
	}

	/**
	 * Returns the count of the bundles in this store.
	 * @return bundle count
	 */
	@Override
	public final int countOf(StoreType type) {
		synchronized (lock) {
			int cnt = 0;
			switch (type) {
				case STORE:
					cnt = storeBundles.size();
					break;
				case STORE_EDIT:
					cnt = editBundles.size();
					break;
				case STORE_EVAL:
					cnt = evalBundles.size();
					break;
				default:
					throw new RuntimeException("Type not implemented: " + type);
			}
			return cnt;
		}
	}

	/**
	 * Adds a bundle to the given store.
	 * @param key the bundle
	 * @param type the store type
	 */
	public final void putBundleOfType(BundleKey key, StoreType type) {
		synchronized (lock) {
			// add a bundle reference to this store - overriding a potential existing older record
			switch (type) {
				case STORE:
					// Entries are keyed by the bundle info's key3, so a later bundle with the same
					// key replaces the earlier one.
					storeBundles.put(key.getInfo().getKey(), key);
					break;
				case STORE_EDIT:
					editBundles.put(key.getInfo().getKey(), key);
					break;
				case STORE_EVAL:
					evalBundles.put(key.getInfo().getKey(), key);
					break;
				default:
					throw new RuntimeException("Type not implemented: " + type);
			}
			// Every change replaces the time cache so cached lookups start fresh.
			cache = Time.create();
		}
	}

	/**
	 * Deletes the data of a bundle and removes it from the map that holds it.
	 * @param key the BundleKey to remove
	 */
	@Override
	public final void removeBundle(BundleKey key) {
		// delete the bundle data
		deleteBundle(key);
		synchronized (lock) {
			// remove the bundle from whichever map holds it
			if (installed.containsValue(key)) {
				installed.remove(key.getInfo().getKey());
			} else {
				if (storeBundles.containsValue(key)) {
					storeBundles.remove(key.getInfo().getKey());
				} else if (editBundles.containsValue(key)) {
					editBundles.remove(key.getInfo().getKey());
				} else if (evalBundles.containsValue(key)) {
					evalBundles.remove(key.getInfo().getKey());
				} else {
					Log2.warn("Bundle was not installed: " + key);
				}
			}

			cache = Time.create();
		}
	}

	/**
	 * Delete the data of a bundle; errors are logged.
	 * @param key BundleKey to delete
	 */
	private void deleteBundle(BundleKey key) {
		// A failed close is only logged; the bundle is still removed from its map.
		try {
			key.getStore().delete();
		} catch (TaskException e) {
			Log2.error("Error deleting bundle.", e);
		}
	}
}
