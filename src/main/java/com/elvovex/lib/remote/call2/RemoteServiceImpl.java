/*
 * Client side of the remote service. Each call opens a sync request from AbstractClient, writes a
 * one-byte operation code and then its arguments, and hands the writer a callback object that
 * later decodes the reply. request uses code 1 with ReplyHandler, fetch uses code 2 with
 * CompletionHandler, and fetchWith uses code 3 with CompletionListener. A TaskException thrown
 * while building or sending a request goes to the caller's callback instead of propagating.
 */
package com.elvovex.lib.remote.call2;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.KeySerializer;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * Client implementation of the remote service.
 *
 */
public final class RemoteServiceImpl extends AbstractClient implements RemoteService {

    /**
     * Writes the Key argument of request.
     */
    private ObjectSerializer codec;
    /**
     * KeySerializer built over codec; it writes SuidKey ids here, and ReplyHandler reads request
     * results through this package-visible field.
     */
    ObjectSerializer client;

    public static RemoteServiceImpl create(ServiceQuery query, String name, SecretKey myKey, Authentication auth, ObjectSerializer codec) {
        // The named service is looked up through the query to obtain the connection factory passed
        // to AbstractClient.
        return new RemoteServiceImpl(query.request(name), myKey, auth, codec);        
    }
    
    public RemoteServiceImpl(Animation connectionFactory, SecretKey myKey, Authentication auth, ObjectSerializer codec) {
        super(connectionFactory, myKey, auth);
        this.codec = codec;
        this.client= new KeySerializer(codec);
    }
    
    @Override
    public void request(Callback callback, Key key, Member initiator, String value) {
        try {
            OrderWriter writer = createSyncRequest();
            // The leading byte selects the operation; the key, initiator and value follow in
            // exactly this order.
            writer.writeByte((byte) 1);            
            codec.writeNullable(writer, key);
            Member.serializer.writeNullable(writer, initiator);
            writer.writeString(value);
            
            // Sending registers the ReplyHandler, which later receives either the decoded reply or
            // a transport error.
            writer.write(new ReplyHandler(this, callback));
        }            
        catch (TaskException e) {
            // Build and send errors reach the same callback as error replies, so callers handle a
            // single error path.
            callback.onError(e);
        }
    }

    @Override
    public void fetch(Listener callback, SuidKey id) {
        try {
            OrderWriter writer = createSyncRequest();
            writer.writeByte((byte) 2);            
            client.writeNullable(writer, id);

            writer.write(new CompletionHandler(this, callback));
        }            
        catch (TaskException e) {
            callback.onError(e);
        }
    }

    
    @Override
    public void fetchWith(Listener callback, SuidKey id, Member receiver) {
        try {
            OrderWriter writer = createSyncRequest();
            writer.writeByte((byte) 3);            
            client.writeNullable(writer, id);
            // Unlike fetch, a nullable receiver Member follows the id.
            Member.serializer.writeNullable(writer, receiver);
            
            writer.write(new CompletionListener(this, callback));
        }            
        catch (TaskException e) {
            callback.onError(e);
        }
    }
    
}
