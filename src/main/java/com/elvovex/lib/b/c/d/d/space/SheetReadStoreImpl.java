/*
 * Read-only remote block store for the sheet service that gives the base class Topic for items,
 * Category for keys and SheetData for payloads. The SheetReadStore defaults turn load, loadRange
 * and loadAll into base-class requests. create builds the store from a server list and host with
 * the service name "sheet".
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;

public class SheetReadStoreImpl extends AbstractRemoteBlockStore implements SheetReadStore {
	
	public SheetReadStoreImpl(Animation gui, SecretKey key, Authentication auth) {
		super(gui, key, auth);
	}

	public static SheetReadStoreImpl create(ServerList servers, String host, SecretKey key, Authentication auth) {
		return new SheetReadStoreImpl(fromServers(servers, host, "sheet", 90000), key, auth);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Topic.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return Category.SERIALIZER;
	}
	
	/**
	 * Of the stores here, only this one overrides payloadSerializer, pointing it at
	 * SheetData.serializer.
	 */
	@Override
	protected ObjectSerializer payloadSerializer() {
		return SheetData.serializer;
	}
	
}
