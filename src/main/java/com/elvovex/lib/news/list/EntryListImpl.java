package com.elvovex.lib.news.list;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;

/**
 * The list of entries.
 */
public final class EntryListImpl extends AbstractRemoteBlockStore implements EntryList {

    public EntryListImpl(Animation animation, SecretKey enckey, Authentication auth) {
        super(animation, enckey, auth);
    }
    
    /**
     * Static factory method for creating a new (remote) instance of the entry list.
     */
    public static EntryListImpl create(ServiceQuery query, String service, SecretKey enckey, Authentication auth) {
        // Talks to the "entry" endpoint of the given service.
        return new EntryListImpl(query.request(service, "entry"), enckey, auth);
    }
    
    /**
     * Provides a means for serializing the objects in this list.
     */
    @Override
    protected ObjectSerializer itemSerializer() {
        // Items sent and received in this list are NewsEntry objects.
        return NewsEntry.SERIALIZER;
    }

    /**
     * Provides a means for serializing direction object for this list.
     */
    @Override
    protected ObjectSerializer keySerializer() {
        return NewsBoard.SERIALIZER;
    }

    /**
     * Serializer for the extra ListState sent along with a query on this list.
     */
    @Override
    protected ObjectSerializer payloadSerializer() {
        return ListState.SERIALIZER;
    }
    
}
