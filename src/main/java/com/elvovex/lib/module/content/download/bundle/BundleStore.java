package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.LimitedReader;
import com.elvovex.lib.account.PackKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundle stores locate bundle files in their store directories, load them and resolve
 * their bundle infos into bundle keys.
 */
public abstract class BundleStore {
	// the bundle file extension
	private String extension;
	
	// the prefix of bundle file names and of the bundle store directory
	private String prefix;

	// the path for local assets
	private String assetDir;

	// the path for the bundle store
	private String storeDir;

	// the path for eval versions
	private String editDir;

	// indicates whether checked loads read the bundle info from the second part
	boolean verifyDigest;
	
	/**
	 * Creates a bundle store with default directories.
	 * @param extension the extension of all bundles managed by this store
	 */
	protected BundleStore(final String extension)  {
	  this(extension, "map", "map", "map_edit", "map_eval");

	}
	
	/**
	 * Creates a bundle store.
	 * @param extension the extension of all bundles managed by this store
	 * @param prefix the prefix of bundle file names and of the bundle store directory
	 * @param assetDir the asset directory containing local assets
	 * @param storeDir the store directory
	 * @param editDir the edit directory
	 */
	protected BundleStore(String extension, String prefix, String assetDir, String storeDir, String editDir)  {
		this(extension, prefix, assetDir, storeDir, editDir, true);

	}
	
	/**
	 * Creates a bundle store.
	 * @param extension the extension of all bundles managed by this store
	 * @param prefix the prefix of bundle file names and of the bundle store directory
	 * @param assetDir the asset directory containing local assets
	 * @param storeDir the store directory
	 * @param editDir the edit directory
	 * @param verifyDigest indicates whether checked loads read the bundle info from the second part
	 */
	protected BundleStore(String extension, String prefix, String assetDir, String storeDir, String editDir, boolean verifyDigest)  {
        super();
		this.extension = extension;
		this.prefix = prefix;
		this.assetDir = assetDir;
		this.storeDir = storeDir;
		this.editDir = editDir;
		this.verifyDigest = verifyDigest;
		
	}

	/**
	 * Returns the bundle store path for this bundle store.
	 * @return the path or null if not supported
	 */
	public Handle getBundleStore()  {
		// Null when the catalog cannot write store configuration; callers must handle the missing
		// handle.
		return Services.getCatalog().remove(HandleType.STORE_CONF) ? Services.getCatalog().resolve(this.prefix + "/") : null;
	}
	
	/**
	 * Returns the edit store path for this bundle store.
	 * @return the path or null if not supported
	 */
	public Handle getEditStore()  {
		return Services.getCatalog().remove(HandleType.STORE_CONF) ? Services.getCatalog().resolve(this.storeDir + "/") : null;
	}
	
	/**
	 * Returns the eval store path for this bundle store.
	 * @return the path or null if not supported
	 */
	public Handle getEvalStore()  {
		return Services.getCatalog().remove(HandleType.STORE_CONF) ?  Services.getCatalog().resolve(this.editDir + "/") : null;
	}
	
	/**
	 * Returns the asset store paths for this bundle store.
	 * @return the stores
	 */
	public Handle[] getAssetStores()  {
		// Internal and asset copies are both returned, internal first; an empty array when assets
		// are unreadable.
		return Services.getCatalog().contains(HandleType.ASSET) ? new Handle[]{Services.getCatalog().find(this.assetDir + "/"), Services.getCatalog().find(this.assetDir + "/", true)} : new Handle[0];
	}
	
	/**
	 * Returns the bundle file for the given key.
	 * @param key the key
	 * @return the bundle store file handle or null if not supported
	 */
	public Handle getBundleFile(final PackKey key)  {
		return Services.getCatalog().remove(HandleType.STORE_CONF) ? Services.getCatalog().resolve(this.getBundlePath(key)) : null;
	}
	
	/**
	 * Returns the edit file for the given key.
	 * @param key the key
	 * @return the bundle store file handle or null if not supported
	 */
	public Handle getEditFile(final PackKey key)  {
		return Services.getCatalog().remove(HandleType.STORE_CONF) ? Services.getCatalog().resolve(this.getEditPath(key)) : null;
	}
	
	/**
	 * Returns the bundle path for the given key.
	 * @param key the key
	 * @return the bundle store filepath
	 */
	public String getBundlePath(final PackKey key)  {
		// Bundle files are placed under the prefix directory scanned by the bundle store.
		return this.prefix + "/" + this.getFileName(key);
	}
	
	/**
	 * Returns the edit path for the given key.
	 * @param key the key
	 * @return the bundle store filepath
	 */
	public String getEditPath(final PackKey key)  {
		return this.editDir + "/" + this.getFileName(key);
	}

	/**
	 * Returns the bundle file name for the given key.
	 * @param key the key to get the file name of
	 * @return the bundle file name
	 */
	public String getFileName(final PackKey key)  {
		// With prefix "map", key "abc" and extension "zip" this gives "map_abc.zip".
		return this.prefix + "_" + key.toString() + "." + this.extension;

	}
	
	/**
	 * Creates a bundle key for the given info and store.
	 * @return the bundle key
	 */
	public final BundleKey createKey(final BundleInfo info, final Handle store)   {
      return new BundleKey(this, store, info);

	}
	
	/**
	 * Copies the given store to the bundle (or edit) file of the bundle info and returns its key.
	 * @param info the bundle info
	 * @param store the store
	 * @param preview flag
	 * @return the bundle key
	 * @throws TaskException if something goes wrong
	 */
	public final BundleKey createKeyChecked(final BundleInfo info, final Handle store, 
			final boolean preview) throws TaskException  {

		final Handle target;
		if (preview) {
			// The key is cast to a pack key, so infos with other key types throw here.
			target = this.getEditFile((PackKey)info.getKey());
		} else {
			target = this.getBundleFile((PackKey)info.getKey());
		}

		// Fails with a null target when store configuration is not writable.
		store.copyTo(target);

		// The key points at the copy, so the handles registered here read from the target file.
		return new BundleKey(this, target, info);

	}

	/**
	 * Loads all bundles from the given store path.
	 * @param bundleStore the store path
	 */
	public void load(final Callback callback, final Handle bundleStore)  {
		this.loadAll(callback, (bundleStore));

	}
		
	/**
	 * Loads all bundles from the given store paths.
	 * @param bundleStore the store paths
	 */
	public void loadAll(final Callback callback, final Handle... bundleStore)  {

		// get all bundle files in the store paths - abort on the first failing path
		final List bundleFiles = new ArrayList();
		for (int i = 0; i < bundleStore.length; i++) {
			Handle[] children;
			try {
				children = bundleStore[i].getChildren();
			} catch (Exception e) {
				// One unreadable directory ends the whole load; no partial result is delivered.
				callback.onError(TaskException.wrap(e));
                return;
			}
			for (int j = 0; j < children.length; j++) {
				// Plain suffix match without the dot, so names that merely end in the extension
				// text also count.
				if (children[j].getName2().endsWith(this.extension)) {
					bundleFiles.add(children[j]);
				}
			}
		}
		
		// load them up...
		final ResourceLoader loader = new ResourceLoader(false);
		// One holder per file, in the same order, so index i links a parsed info to its path.
		final SettableValueHolder[] digests = new SettableValueHolder[bundleFiles.size()];
		for (int i = 0; i < bundleFiles.size(); i++) {
			digests[i] = new SettableValueHolder();
			// Each holder is registered with the loader before its load starts, so the completion
			// hook waits for all of them.
			this.loadFile(loader.addResult(digests[i]), (Data)bundleFiles.get(i));

		}
		
		// ...then resolve the digests
		loader.setProgressListener(new DigestResolver(this, digests, bundleFiles, callback));
		
	}
	
	/**
	 * Loads the bundle file at the given path.
	 * @param callback the callback to invoke when done
	 * @param bundleFile the bundle file path
	 */
	public final void loadFile(final Callback callback, final Data bundleFile)  {
    	// Unchecked loads read the bundle info from the first part.
    	this.loadFileChecked(callback, bundleFile, false);

	}
	
	/**
	 * Loads the bundle file at the given path.
	 * @param callback the callback to invoke when done
	 * @param bundleFile the bundle file path
	 * @param checked
	 */
	final void loadFileChecked(final Callback callback, final Data bundleFile, final boolean checked)  {
    	// read the parts of the bundle file one after another
    	DataReader.wrap(LimitedReader.of(AsyncByteReader.create(bundleFile.openStreamAt(0x800)), 2))
    			.subscribe(new PartReadCallback(this, callback, checked, bundleFile));

	}

	public abstract TaggedBytes createViewHolder();

	public abstract ObjectSerializer createRenderer();

}
