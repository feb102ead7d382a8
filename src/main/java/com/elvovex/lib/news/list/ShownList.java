package com.elvovex.lib.news.list;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Remote block store for the shown list.
 */
public interface ShownList extends RemoteBlockStore {

}
