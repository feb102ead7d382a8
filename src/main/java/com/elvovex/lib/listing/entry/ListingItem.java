/*
 * Marker type implemented by Enrolment; it adds no members to RemoteBlockStore.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface ListingItem extends RemoteBlockStore {

}
