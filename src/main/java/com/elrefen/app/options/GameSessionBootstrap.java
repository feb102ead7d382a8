package com.elrefen.app.options;

import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.b.b.b.login.AbstractBundleRepository;
import com.elvovex.lib.b.b.b.login.RepositoryMeta;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

/**
 * The game's repository of map bundles: the bundles the bundle loader keeps on the device, and
 * the downloads of new ones through the connection's pack cache.
 */
public final class GameSessionBootstrap extends AbstractBundleRepository {

	/** A map pack is shown with 1 to 4 pictures of 480 by 320 pixels. */
	private static final RepositoryMeta META = new RepositoryMeta(1, 4, 480, 320);

	private GameSessionBootstrap() {
	}

	/**
	 * Reads the bundles on the device; the holder is filled once they are all read.
	 */
	public static ValueHolder create(Callback callback) {
		return createRepository(callback, new GameSessionBootstrap(), META, BundleLoader.getInstance(),
				GameApp.getInstance().getConnection().getPackCache());
	}

	/**
	 * The manifest of the pack's bundle: the one on the device, else the one its listing carries (the payload);
	 * fails when there is neither.
	 */
	@Override
	public BundleInfo openBundle(Account pack) throws TaskException {
		BundleKey key = getBundleFor(pack.getUser());
		if (key == null && pack.getPayload() == null) {
			throw new TaskException("Bundle not installed: " + pack.getUser());
		}
		return key != null ? key.getInfo() : (BundleInfo) BundleLoader.getInstance().createRenderer().deserialize(pack.getPayload());
	}

	/** The data of the pack's bundle, to load its maps and scenarios from; same as getState. */
	public Data storeFor(PackKey pack) {
		return getState(pack);
	}

	/** The data of the pack's bundle a map is generated from; same as getState. */
	public Data loadGenerator(PackKey pack) {
		return getState(pack);
	}

	/** Same as getBundleAt. */
	public BundleKey getBundleKey(int index) {
		return getBundleAt(index);
	}

	/** Same as size. */
	public int getBundleKeyCount() {
		return size();
	}
}
