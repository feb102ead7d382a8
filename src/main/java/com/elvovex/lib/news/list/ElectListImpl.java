package com.elvovex.lib.news.list;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.news.NewsFeed;
import com.elvovex.lib.news.NewsFeedSource;

/**
 * The elect list.
 */
public final class ElectListImpl extends AbstractRemoteBlockStore implements ElectList {

    public ElectListImpl(Animation animation, SecretKey enckey, Authentication auth) {
        super(animation, enckey, auth);
    }
    
    /**
     * Static factory method for creating a new (remote) instance of the list.
     */
    public static ElectListImpl create(ServiceQuery query, String service, SecretKey enckey, Authentication auth) {
        // Talks to the "elect" endpoint of the given service.
        return new ElectListImpl(query.request(service, "elect"), enckey, auth);
    }
    
    /**
     * Provides a means for serializing the objects in this list.
     */
    @Override
    protected ObjectSerializer itemSerializer() {
        // Items sent and received in this list are NewsFeed objects.
        return NewsFeed.SERIALIZER;
    }

    /**
     * Provides a means for serializing direction object for this list.
     */
    @Override
    protected ObjectSerializer keySerializer() {
        // Sort keys for this list are NewsFeedSource objects.
        return NewsFeedSource.SERIALIZER;
    }
    
}
