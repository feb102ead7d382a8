/*
 * Marker type for the elect list's remote block store; adds no members.
 */
package com.elvovex.lib.news.list;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface ElectList extends RemoteBlockStore {

}
