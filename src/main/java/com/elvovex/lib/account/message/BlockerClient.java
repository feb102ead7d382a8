/*
 * Client for the remote block store named "blocker" on a host. create obtains the connection from
 * a ServiceQuery and hands it with the key and credential to AbstractRemoteBlockStore. Items are
 * MailFilter values keyed by MailServer. Unlike AccountClient, no payload serializer is overridden
 * here.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public class BlockerClient extends AbstractRemoteBlockStore implements BlockerService {
    
    public BlockerClient(Animation animation, SecretKey key, Authentication credential) {
        super(animation, key, credential);
    }
    
    static public BlockerClient create(ServiceQuery service, String host, SecretKey key, Authentication credential) {
        // connect to the remote BlockStore
        Animation service2 = service.request(host, "blocker");
        return new BlockerClient(service2, key, credential);
    }
    
    @Override
    protected ObjectSerializer itemSerializer() {
        return MailFilter.SERIALIZER;
    }
    
    @Override
    protected ObjectSerializer keySerializer() {
        return MailServer.SERIALIZER;
    }
    
}
