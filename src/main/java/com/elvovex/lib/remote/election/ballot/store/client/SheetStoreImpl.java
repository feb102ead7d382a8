/*
 * Binds an AbstractRemoteBlockStore to the "sheet" service, which it gets from the ServiceQuery
 * for the given path. Items are encoded with a ValueHolderSerializer that wraps the caller's
 * serializer. Keys are encoded with the caller's serializer itself. It adds no request methods
 * beyond those of the base class.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.service.news.key.ValueHolderSerializer;

/**
 * Remote block store bound to the "sheet" service.
 */
public final class SheetStoreImpl extends AbstractRemoteBlockStore implements SheetStore, com.elvovex.lib.online.social.board.wall.data.WallMarker  {
	
	private ObjectSerializer serializer;
	
	private ObjectSerializer valueHolderSerializer;
	
	public SheetStoreImpl(Animation animation, SecretKey key, Authentication authentication, ObjectSerializer serializer) {
		super(animation, key, authentication);
		this.serializer = serializer;
		
		// Only items get a wrapping serializer; the unwrapped one is kept for keys.
		valueHolderSerializer = new ValueHolderSerializer(serializer);
	}
	
    public static SheetStoreImpl create(ServiceQuery query, String path, SecretKey key, Authentication authentication, ObjectSerializer serializer)  {
    	return new SheetStoreImpl(query.request(path, "sheet"), key, authentication, serializer);
    }
 	
	@Override
	protected ObjectSerializer itemSerializer() {
		return valueHolderSerializer;
	}
	
	/**
	 * Keys are not wrapped: the serializer given to the constructor is returned as it is.
	 */
	@Override
	protected ObjectSerializer keySerializer() {
		return serializer;
	}
}
