/*
 * Implements RemoteService by turning each call into a request from createSyncRequest. Each
 * request writes a constant leading byte, then the arguments in a fixed order, then a callback
 * object that decodes the reply for the caller's listener. No method throws: a TaskException while
 * building or sending the request goes to the listener's onError.
 */
package com.elvovex.lib.b.e.a.b.remote;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class RemoteServiceClient extends AbstractClient implements RemoteService {

    /**
     * Serializer for the Key arguments; every method except fetchAll dereferences it.
     */
    private ObjectSerializer codec;

    public RemoteServiceClient(Animation animation, SecretKey secretKey, Authentication authentication, ObjectSerializer codec) {
        super(animation, secretKey, authentication);

        this.codec = codec;
    }

    /**
     * Resolves the Animation for animationUrl through query.request and wraps it, with the other
     * arguments, in a new client.
     */
    public static RemoteServiceClient open(ServiceQuery query, String animationUrl, SecretKey secretKey, Authentication authentication, ObjectSerializer codec) {
        Animation animation = query.request(animationUrl);
        return new RemoteServiceClient(animation, secretKey, authentication, codec);
    }

    @Override
    public void create(Callback listener, Key from, String text ) {
        try {
            OrderWriter writer = createSyncRequest();

            // Byte 10 leads this request and the key and text follow in that order.
            // SubscribeCallback decodes the reply as a ChatEntry.
            writer.writeByte((byte)10);
            codec.writeNullable(writer, from);
            writer.writeString(text);
            writer.write(new SubscribeCallback(this, listener));

        } catch (TaskException e) {
            listener.onError(e);
        }
    }

    @Override
    public void delete(Callback listener, Key from, String text) {
        try {
            OrderWriter writer = createSyncRequest();

            // Same layout as create but led by byte 20, with the reply decoded by
            // UnsubscribeCallback.
            writer.writeByte((byte)20);
            codec.writeNullable(writer, from);
            writer.writeString(text);
            writer.write(new UnsubscribeCallback(this, listener));

        } catch (TaskException e) {
            listener.onError(e);
        }
    }

    @Override
    public void subscribe(Callback listener, Key locator) {
        try {
            OrderWriter writer = createSyncRequest();

            // Led by byte 41 and followed only by the locator; ListCallback reads back a Member
            // array.
            writer.writeByte((byte)41);
            codec.writeNullable(writer, locator);
            writer.write(new ListCallback(this, listener));

        } catch (TaskException e) {
            listener.onError(e);
        }
    }

    @Override
    public void acknowledge(Callback listener, Key locator, long chatLogId, boolean toggle) {
        try {
            OrderWriter writer = createSyncRequest();

            // Led by byte 42, then the locator, id and flag in that order; StatusCallback decodes
            // an EntryList from the reply.
            writer.writeByte((byte)42);
            codec.writeNullable(writer, locator);
            writer.writeLong(chatLogId);
            writer.writeBoolean(toggle);
            writer.write(new StatusCallback(this, listener));

        } catch (TaskException e) {
            listener.onError(e);
        }
    }

    @Override
    public void fetchAll(Callback listener) {
        try {
            OrderWriter writer = createSyncRequest();

            // Byte 50 alone, with no arguments; CountCallback delivers a long.
            writer.writeByte((byte)50);
            writer.write(new CountCallback(this, listener));

        } catch (TaskException e) {
            listener.onError(e);
        }
    }

}
