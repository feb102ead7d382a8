/*
 * Marker type implemented by Sheet; it adds no members to RemoteBlockStore.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface SheetItem extends RemoteBlockStore {

}
