package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface EnrolStore extends RemoteBlockStore {

}
