/*
 * Marker interface that adds no operations to RemoteBlockStore; SetupRequest implements it.
 */
package com.elvovex.lib.node.request;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface Request extends RemoteBlockStore {

}
