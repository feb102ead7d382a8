package com.elvovex.lib.news.list;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.news.NewsTopic;

/**
 * Remote list of NewsTopic items sorted by Member.
 */
public class ShownListImpl extends AbstractRemoteBlockStore implements ShownList {

    public ShownListImpl(Animation animation, SecretKey enckey, Authentication auth) {
        super(animation, enckey, auth);
    }
    
    /**
     * Static factory method for creating a new (remote) instance of the list.
     */
    public static ShownListImpl create(ServiceQuery query, String service, SecretKey enckey, Authentication auth) {
        // Talks to the "shown" endpoint of the given service.
        return new ShownListImpl(query.request(service, "shown"), enckey, auth);
    }

    /**
     * Provides a means for serializing the objects in this list.
     */
    @Override
    protected ObjectSerializer itemSerializer() {
        // Items sent and received in this list are NewsTopic objects.
        return NewsTopic.SERIALIZER;
    }

    /**
     * Provides a means for serializing direction object for this list.
     */
    @Override
    protected ObjectSerializer keySerializer() {
        // Sort keys for this list are Member objects.
        return Member.serializer;
    }
    
}
