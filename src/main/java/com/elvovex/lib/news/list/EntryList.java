/*
 * Marker type for the entry list's remote block store; declares nothing extra.
 */
package com.elvovex.lib.news.list;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface EntryList extends RemoteBlockStore {

}
