/*
 * Remote cargo operations: fetch the whole listing, or a byte range of one pack version. Both
 * answer asynchronously through the given Callback.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface PackLoader extends RemoteBlockStore {

	void requestPackRange(final Callback callback, final PackKey key, final Version oldPW, final long offset, final long length, final String application);

	void requestPackAll(Callback callback);

}
