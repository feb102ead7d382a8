/*
 * Remote block store type implemented by CargoImpl; it declares no members of its own.
 */
package com.elvovex.lib.idol.listing;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface Cargo extends RemoteBlockStore {
}
