package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.DownloadInfo;
import com.elvovex.lib.account.DownloadManager;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.KeyList;

/**
 * Repository of content bundles, split by StoreType, plus a download manager for fetching new
 * ones.
 */
public interface BundleRepository extends Disposable {

	public abstract RepositoryMeta getMeta();

	public abstract DownloadManager getIndex();

	public abstract DownloadInfo getDownloaderFor(Account account);

	/**
	 * When async is true the download is tracked and, once done, lands in STORE_EVAL instead of
	 * STORE.
	 */
	public abstract DownloadInfo getDownloader(Account account, boolean async);

	public abstract KeyList getStates();

	public abstract BundleKey getBundleFor(PackKey id);

	/**
	 * Same as getDownloader: starts the pack's download once the pack may be had; a pending pack
	 * is tracked (async) so that it lands in STORE_EVAL.
	 */
	public default DownloadInfo add(Account account, boolean async) {
		return getDownloader(account, async);
	}

	/** Same as getDownloaderFor: starts the pack's plain (untracked) download. */
	public default DownloadInfo remove(Account account) {
		return getDownloaderFor(account);
	}

	/** Same as getBundleFor. */
	public default BundleKey getBundle(PackKey id) {
		return getBundleFor(id);
	}

	/** Same as getBundleFor. */
	public default BundleKey get(PackKey id) {
		return getBundleFor(id);
	}

	/**
	 * Index runs over STORE bundles first, then over installed bundles whose key is not in STORE.
	 */
	public abstract BundleKey getBundleAt(int index);

	/**
	 * Matches the index range of getBundleAt.
	 */
	public abstract int size();

	public abstract boolean isAllowed(PackKey id, Version configTotal);

	/**
	 * Implementations remove and close the given bundle.
	 */
	public abstract void removeBundle(BundleKey key);

	public abstract BundleInfo openBundle(Account account) throws TaskException;

	public abstract boolean hasBundle(PackKey id);

	/** Same as hasBundle. */
	public default boolean contains(PackKey id) {
		return hasBundle(id);
	}

	public abstract Time getCache();
	
	public abstract int countOf(StoreType type);
	
	public abstract BundleKey getBundleAtType(int index, StoreType bundleType);
	
	public abstract BundleKey getBundleOf(PackKey id, StoreType bundleType);
	
}
