/*
 * Remote block store type implemented by SheetImpl; it declares no members.
 */
package com.elvovex.lib.idol.listing;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface Sheet extends RemoteBlockStore {
}
