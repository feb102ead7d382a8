/*
 * Binds an AbstractRemoteBlockStore to the "elect" service and supplies the serializers that the
 * base class uses for items and keys. At construction the caller's ObjectSerializer is wrapped
 * into key, key-holder and key-entry serializers. Items are then encoded with the holder
 * serializer and keys with the entry serializer. create gets the connection by asking the
 * ServiceQuery for the given path under the name "elect".
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.service.news.key.KeyEntrySerializer;
import com.elvovex.lib.service.news.key.KeyHolderSerializer;
import com.elvovex.lib.service.news.key.KeySerializer;

/**
 * Remote block store bound to the "elect" service.
 */
public final class ElectStore extends AbstractRemoteBlockStore implements BallotStore, com.elvovex.lib.online.social.board.wall.data.WallStore  {
	
    /** The serializer for key objects. */
    private ObjectSerializer keySerializer;
    
    private ObjectSerializer holderSerializer;
	
    /** The serializer for key entry objects.*/
    private ObjectSerializer entrySerializer;
	
	/**
	 * The base constructor takes the connection, secret key and authentication; all three wrapped
	 * serializers share the one inner serializer passed here.
	 */
	public ElectStore(Animation animation, SecretKey key, Authentication authentication, ObjectSerializer serializer) {
		super(animation, key, authentication);
		
		// create all the serializers
		keySerializer = new KeySerializer(serializer);
		holderSerializer = new KeyHolderSerializer(serializer);
		entrySerializer = new KeyEntrySerializer(serializer); 
	}
	
    public static ElectStore create(ServiceQuery query, String path, SecretKey key, Authentication authentication, ObjectSerializer serializer)  {
    	return new ElectStore(query.request(path, "elect"), key, authentication, serializer);
    }
	 	
	/**
	 * The base class reads and writes stored items through this serializer, so items here are key
	 * holders.
	 */
	@Override
	protected ObjectSerializer itemSerializer() {
		return holderSerializer;
	}
	
	/**
	 * Keys are encoded with the key-entry serializer, not the KeySerializer built in the
	 * constructor.
	 */
	@Override
	protected ObjectSerializer keySerializer() {
		return entrySerializer;
	}
}
