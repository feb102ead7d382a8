/*
 * Builds framed requests for block-store operations and decodes each reply into a Callback result.
 * Every request starts in newRequest or newFlaggedRequest. These take the calling thread's
 * one-shot request id from a shared map, then write the version, the current Grant and a flag, and
 * the caller adds an operation byte and its arguments. The Grant is rebuilt only when the
 * Authentication's credential changes. A reply begins with a success boolean: on success, entries
 * pass through wrapLoader and then completeList or completeItem, which may hold back the callback
 * until deferred pictures load; on failure a serialized TaskException goes to callback.onError.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.animation.AnimationCursor;
import com.elvovex.lib.boot.animation.ArrayAnimations;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.app.animation.order.OrderFactory;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.auth.key.Grant;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the key and item serializers; the request framing and the reply decoding live
 * here.
 */
public abstract class AbstractRemoteBlockStore implements RemoteBlockStore {
    /**
     * Passed to the OrderFactory and also written as the first count of every request header, so
     * both places use the same value.
     */
    private final static int VERSION = 1;

    /**
     * Created once in the constructor over the given Animation; each request gets its own
     * OrderWriter from it.
     */
    private OrderFactory orders;

    /**
     * Guards only the timeouts map. currentGrant synchronizes on the instance instead, so grant
     * refresh and request-id handling do not block each other.
     */
    private final Object lock = new Object();

    /**
     * Despite its name, this maps a thread to the id given to setRequestId for that thread's next
     * request. newRequest and newFlaggedRequest remove the entry, so a thread that sets an id but
     * sends nothing leaves it here.
     */
    private Map<Thread, Long> timeouts;

    /**
     * The credential field holds the last credential seen by currentGrant, and grant holds the
     * Grant built from it with this secret key; both stay null until a credential appears.
     */
    private SecretKey secretKey;
    private Credential credential;
    private Grant grant;

    /**
     * May be null, in which case the five auth accessors below answer false or null.
     */
    private Authentication authentication;

    /**
     * credential and grant start null, so the first request made with a credential present creates
     * a Grant.
     */
    protected AbstractRemoteBlockStore(Animation service, SecretKey secretKey, Authentication authentication) {
        this.orders = new OrderFactory(service, VERSION);
        this.timeouts = new HashMap<Thread, Long>(16);

        this.secretKey = secretKey;
        this.credential = null;
        this.grant = null;

        this.authentication = authentication;
    }

    /**
     * Creates one CartManager request per server, all with the same module id, instance id and
     * timeout, and walks them through an AnimationCursor. Three servers give a three-element
     * array; an empty list gives an empty array.
     */
    protected static final Animation fromServers(ServerList servers, String moduleId, String instanceId, long timeout) {
        CartManager[] anims = new CartManager[servers.getCount()];
        for (int i=0; i<servers.getCount(); i++) {
            anims[i] = ServiceQuery.createRequest(servers.getServer(i), moduleId, instanceId, timeout);
        }
        return new AnimationCursor(new ArrayAnimations(anims));
    }

    /**
     * Writes every Key sent by queryPict, queryStatus, queryStatusFlagged and putObjectsFlagged.
     */
    protected abstract ObjectSerializer keySerializer();

    /**
     * Reads each entry in replies to ops 60, 61, 70, 71 and 73; the result is cast to Keyed.
     */
    protected abstract ObjectSerializer itemSerializer();

    /**
     * putSetting writes its payload through the serializer returned here.
     */
    protected ObjectSerializer payloadSerializer() {
        // no payload serializer by default
        return null;
    }

    /**
     * This and the next four accessors defer to the Authentication when one was given, and
     * otherwise answer false or null.
     */
    @Override
    public final boolean hasCredential() {
        return authentication != null ? authentication.hasCredential() : false;
    }

    @Override
    public final Credential getCredential() {
        return authentication != null ? authentication.getCredential() : null;
    }

    @Override
    public final Member getIdentity() {
        return authentication != null ? authentication.getIdentity() : null;
    }

    @Override
    public final boolean hasSession() {
        return authentication != null ? authentication.hasSession() : false;
    }

    @Override
    public final Store getSession() {
        return authentication != null ? authentication.getSession() : null;
    }

    /**
     * Keeps the cached Grant in step with the live credential. Worked case: credential A builds a
     * grant, a second call with A reuses it, credential B builds a new one, and no credential
     * clears both fields so null is written into the header.
     */
    private synchronized Grant currentGrant() {
        Credential c = getCredential();
        if (c == null) {
            if (credential != null) {
                credential = null;
                grant = null;
            }

        } else {
            // c is non-null here, so equals is safe even while the cached credential is still
            // null, and any first credential counts as new.
            if (!c.equals(credential)) {
                // this is a new credential, new grant
                credential = c;
                grant = Grant.create(c, secretKey);
            }
        }

        return grant;
    }

    @Override
    public final void setRequestId(long id) {
        // A second call before a request is sent overwrites the earlier id.
        synchronized (lock) {
            // sets the id of the next request of the current thread
            timeouts.put(Thread.currentThread(), id);
        }
    }

    /**
     * Writes the header in a fixed order: version count, Grant (null when there is no credential),
     * then flag false. The caller then writes the operation byte and arguments, and the reply
     * layout must match this order.
     */
    protected OrderWriter newRequest() throws TaskException {
        Long requestId;
        synchronized (lock) {
            // remove so that the value applies to one request only
            requestId = timeouts.remove(Thread.currentThread());
        }

        // requestId is null when this thread has not called setRequestId since its last request.
        OrderWriter writer = orders.createWriter(requestId);

        writer.writeCount(VERSION);
        Grant.serializer.write(writer, currentGrant());
        writer.writeBoolean(false); // not flagged

        return writer;
    }

    /**
     * Same header as newRequest, differing only in the flag written as true.
     */
    protected OrderWriter newFlaggedRequest() throws TaskException {
        Long requestId;
        synchronized (lock) {
            // remove so that the value applies to one request only
            requestId = timeouts.remove(Thread.currentThread());
        }

        OrderWriter writer = orders.createWriter(requestId);

        writer.writeCount(VERSION);
        Grant.serializer.write(writer, currentGrant());
        writer.writeBoolean(true); // flagged

        return writer;
    }

    @Override
    public void bindIdentity(final Callback callback, Member identity) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) -2);
            Member.serializer.write(writer, identity);

            // The anonymous OrderCallbacks in this class share one shape: onWrite decodes the
            // success boolean and then a result or an error, while onError forwards transport
            // failures unchanged.
            writer.write(new OrderCallback() {
                @Override
                public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                    boolean success = decoder.readBoolean();
                    if (success) {
                        callback.onSuccess(Permissions.serializer.read(decoder)); // success

                    } else {
                        TaskException e = (TaskException) TaskException.serializer.read(decoder);
                        callback.onError(e); // error
                    }
                }

                @Override
                public void onError(TaskException e) {
                    callback.onError(e); // error
                }
            });

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    @Override
    public void bindKey(final Callback callback, final KeyList members) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) -3);
            writer.writeLength((int) members.size());
            for (int i=0; i< members.size(); i++) {
                Member.serializer.write(writer, members.get(i));
            }

            // ArrayReader decodes the reply with this store, the sent list and the callback.
            writer.write(new ArrayReader(this, members, callback));

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    /**
     * Replaces a deferred loader on a PictProvider with one backed by a ResultTaskFactory bound to
     * this store. Other data, and loaders that are not deferred, pass through unchanged.
     */
    public Keyed wrapLoader(Keyed data) {
        // Changes the entry in place and returns the same object. A PictProvider holding a
        // LazyPict gets a fresh LazyPict over a ResultTaskFactory; a null or already loaded Pict
        // is left alone.
        if (data instanceof PictProvider) {
            PictProvider loadable = (PictProvider) data;
            if (loadable.getPict() != null) {
                if (loadable.getPict() instanceof LazyPict) {
                    // re-wrap the deferred loader
                    ResultTaskFactory task = new ResultTaskFactory(this, data);
                    loadable.setPict(new LazyPict(task));
                }
            }
        }
        return data;
    }

    /**
     * When loaders is true and the first element is PictProvider, success is reported only after every
     * deferred loader has finished through the shared ResourceLoader. Only the first element's
     * type is checked, and every element is then cast to PictProvider. An empty list or loaders=false
     * completes at once.
     */
    public void completeList(final Callback callback, KeyedList members, boolean loaders) {
        // Only one path defers: loaders true and a non-empty list whose first element is a
        // PictProvider. Every other path calls onSuccess at once with the same list.
        if (loaders == true) {
            if (members.size() > 0 && members.get(0) instanceof PictProvider) {
                // One ResourceLoader serves the whole list. Each deferred picture takes its own
                // progress listener, and the result callback is added only after all loads have
                // been requested.
                ResourceLoader pictureloaders = new ResourceLoader();
                for (long i=0; i<members.size(); i++) {
                    PictProvider loadable = ((PictProvider) members.get(i));
                    if (loadable.getPict() != null) {
                        if (loadable.getPict() instanceof LazyPict) {
                            ((LazyPict) loadable.getPict()).requestLoad(pictureloaders.newProgressListener());
                        }
                    }
                }
                // DataCallback receives this store, the caller's callback and the list it will
                // finally deliver.
                pictureloaders.addResult(new DataCallback(this, callback, members));

            } else {
                // nothing to do... complete the callback right now
                callback.onSuccess(members);
            }

        } else {
            // nothing to do... complete the callback right now
            callback.onSuccess(members);
        }
    }

    /**
     * Defers only when loaders is true and the entry is a PictProvider holding a LazyPict; an
     * ItemCallback then acts as the load listener. Every other case calls onSuccess at once with
     * the same entry.
     */
    public void completeItem(final Callback callback, Keyed data, boolean loaders) {
        if (loaders == true) {
            if (data instanceof PictProvider) {
                PictProvider loadable = ((PictProvider) data);
                if (loadable.getPict() != null) {
                    if (loadable.getPict() instanceof LazyPict) {
                        ((LazyPict) loadable.getPict()).requestLoad(new ItemCallback(this, callback, data));
                    } else {
                        // nothing to do... complete the callback right now
                        callback.onSuccess(data);
                    }
                } else {
                    // nothing to do... complete the callback right now
                    callback.onSuccess(data);
                }
            } else {
                // nothing to do... complete the callback right now
                callback.onSuccess(data);
            }

        } else {
            // nothing to do... complete the callback right now
            callback.onSuccess(data);
        }
    }

    /**
     * Op 41 sends one key. On success the reply carries a Pict decoded by Pict.CODEC, which goes
     * to onSuccess with no loader handling.
     */
    public void queryPict(final Callback callback, Key id) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 41);
            keySerializer().write(writer, id);

            writer.write(new OrderCallback() {
                @Override
                public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                    boolean success = decoder.readBoolean();
                    if (success) {
                        callback.onSuccess(Pict.CODEC.read(decoder)); // success

                    } else {
                        TaskException e = (TaskException) TaskException.serializer.read(decoder);
                        callback.onError(e); // error
                    }
                }

                @Override
                public void onError(TaskException e) {
                    callback.onError(e); // error
                }
            });

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    @Override
    public void queryStatus(final Callback callback, Key id) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 42);
            keySerializer().write(writer, id);

            writer.write(new OrderCallback() {
                @Override
                public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                    boolean success = decoder.readBoolean();
                    if (success) {
                        boolean exists = decoder.readBoolean();
                        callback.onSuccess(exists); // success

                    } else {
                        TaskException e = (TaskException) TaskException.serializer.read(decoder);
                        callback.onError(e); // error
                    }
                }

                @Override
                public void onError(TaskException e) {
                    callback.onError(e); // error
                }
            });

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    @Override
    public void queryEntry(final Callback callback, Key id) {
        // Goes out as op 60, not op 42, with loaders false, so the entry is delivered without
        // waiting for pictures.
        queryStatusFlagged(callback, id, false);
    }

    @Override
    public void queryStatusFlagged(final Callback callback, final Key id, final boolean loaders) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 60);
            keySerializer().write(writer, id);
            writer.writeBoolean(loaders);

            writer.write(new OrderCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                    boolean success = decoder.readBoolean();
                    if (success) {
                        // The decoded entry is wrapped before completion so that any deferred
                        // picture loads through this store.
                        Keyed entry = (Keyed) itemSerializer().read(decoder);
                        entry = wrapLoader(entry);
                        completeItem(callback, entry, loaders);

                    } else {
                        TaskException e = (TaskException) TaskException.serializer.read(decoder);
                        callback.onError(e); // error
                    }
                }

                @Override
                public void onError(TaskException e) {
                    callback.onError(e); // error
                }
            });

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    @Override
    public void putObjects(final Callback callback, final KeyList ids) {
        putObjectsFlagged(callback, ids, false);
    }

    @Override
    public void putObjectsFlagged(final Callback callback, final KeyList ids, final boolean loaders) {
        // An empty key list answers at once with an empty KeyedList and sends nothing, so any
        // request id set for this thread stays pending for its next request.
        if (ids.size() > 0) {
            try {
                OrderWriter writer = newRequest();

                writer.writeByte((byte) 61);
                // The count is written as a long, followed by each key in order; the server's
                // reply count may differ from it.
                writer.writeLong(ids.size());
                for (long i=0; i<ids.size(); i++) {
                    keySerializer().write(writer, ids.get(i));
                }
                writer.writeBoolean(loaders);

                writer.write(new OrderCallback() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                        boolean success = decoder.readBoolean();
                        if (success) {
                            // entries
                            long num = decoder.readLong();
                            KeyedList entries = new KeyedList(num);
                            for (long i=0; i<num; i++) {
                                entries.add(wrapLoader((Keyed) itemSerializer().read(decoder)));
                            }

                            // complete (loaders asynchronously or right now)
                            completeList(callback, entries, loaders);

                        } else {
                            TaskException e = (TaskException) TaskException.serializer.read(decoder);
                            callback.onError(e); // error
                        }
                    }

                    @Override
                    public void onError(TaskException e) {
                        callback.onError(e); // error
                    }
                });

            } catch (TaskException e) {
                callback.onError(e);
            }

        } else {
            // no IDs
            callback.onSuccess(new KeyedList(0L));
        }
    }

    @Override
    public void getRange(final Callback callback, final long fromId, final long toId) {
        getRangeFlagged(callback, fromId, toId, false);
    }

    @Override
    public void getRangeFlagged(final Callback callback, final long fromId, final long toId, final boolean loaders) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 70);
            writer.writeLong(fromId);
            writer.writeLong(toId);
            writer.writeBoolean(loaders);

            writer.write(new OrderCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                    boolean success = decoder.readBoolean();
                    if (success) {
                        // entries
                        long num = decoder.readLong();
                        KeyedList entries = new KeyedList(num);
                        for (long i=0; i<num; i++) {
                            entries.add(wrapLoader((Keyed) itemSerializer().read(decoder)));
                        }

                        // complete (loaders asynchronously or right now)
                        completeList(callback, entries, loaders);

                    } else {
                        TaskException e = (TaskException) TaskException.serializer.read(decoder);
                        callback.onError(e); // error
                    }
                }

                @Override
                public void onError(TaskException e) {
                    callback.onError(e); // error
                }
            });

        } catch (TaskException e) {
            callback.onError(e);
        }
    }


    @Override
    public void updateRange(final Callback callback, final long fromId, final long toId, Member filter) {
        updateRangeFlagged(callback, fromId, toId, filter, false);
    }

    @Override
    public void updateRangeFlagged(final Callback callback, final long fromId, final long toId, Member filter, final boolean loaders) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 71);
            writer.writeLong(fromId);
            writer.writeLong(toId);
            Member.serializer.write(writer, filter);
            writer.writeBoolean(loaders);

            writer.write(new OrderCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                    boolean success = decoder.readBoolean();
                    if (success) {
                        // entries
                        long num = decoder.readLong();
                        KeyedList entries = new KeyedList(num);
                        for (long i=0; i<num; i++) {
                            entries.add(wrapLoader((Keyed) itemSerializer().read(decoder)));
                        }

                        // complete (loaders asynchronously or right now)
                        completeList(callback, entries, loaders);

                    } else {
                        TaskException e = (TaskException) TaskException.serializer.read(decoder);
                        callback.onError(e); // error
                    }
                }

                @Override
                public void onError(TaskException e) {
                    callback.onError(e); // error
                }
            });

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    @Override
    public void putBlock(final Callback callback, final long appId, final long instanceId, Rank blockPayload) {
        putBlockFlagged(callback, appId, instanceId, blockPayload, false);
    }

    /**
     * Op 73 sends the two ids, the Rank payload and the loaders flag, and reads back a list of
     * entries like the range queries.
     */
    public void putBlockFlagged(final Callback callback, final long appId, final long instanceId, Rank blockPayload, final boolean loaders) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 73);
            writer.writeLong(appId);
            writer.writeLong(instanceId);
            Rank.serializer.write(writer, blockPayload);
            writer.writeBoolean(loaders);

            writer.write(new OrderCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onWrite(SerialDecoder decoder, int requestId) throws TaskException {
                    boolean success = decoder.readBoolean();
                    if (success) {
                        // entries
                        long num = decoder.readLong();
                        KeyedList entries = new KeyedList(num);
                        for (long i=0; i<num; i++) {
                            entries.add(wrapLoader((Keyed) itemSerializer().read(decoder)));
                        }

                        // complete (loaders asynchronously or right now)
                        completeList(callback, entries, loaders);

                    } else {
                        TaskException e = (TaskException) TaskException.serializer.read(decoder);
                        callback.onError(e); // error
                    }
                }

                @Override
                public void onError(TaskException e) {
                    callback.onError(e); // error
                }
            });

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    @Override
    public void putSetting(final Callback callback, final long appId, final long instanceId, Payload payload, final boolean lastId) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 79);
            writer.writeLong(appId);
            writer.writeLong(instanceId);
            payloadSerializer().write(writer, payload);
            writer.writeBoolean(lastId);

            writer.write(new ListReader(this, callback, lastId));

        } catch (TaskException e) {
            callback.onError(e);
        }
    }

    @Override
    public void ping(final Callback callback) {
        try {
            OrderWriter writer = newRequest();

            writer.writeByte((byte) 80);

            writer.write(new LongReader(this, callback));

        } catch (TaskException e) {
            callback.onError(e);
        }
    }


    // Other names under which subclasses and their reply callbacks reach the members above.

    protected OrderWriter createWriter() throws TaskException {
        // Like any newRequest call, this consumes the thread's pending request id.
        return newRequest();
    }

    protected OrderWriter newWriter() throws TaskException {
        return newRequest();
    }

    /**
     * Same as wrapLoader, including the in-place change to the argument.
     */
    public Keyed convert(Keyed data) {
        return wrapLoader(data);
    }

    public Keyed prepare(Keyed data) {
        return wrapLoader(data);
    }

    /**
     * Overload resolution picks this or the Keyed version from the static type of the second
     * argument.
     */
    public void deliver(Callback callback, KeyedList members, boolean loaders) {
        completeList(callback, members, loaders);
    }

    public void deliver(Callback callback, Keyed data, boolean loaders) {
        completeItem(callback, data, loaders);
    }

    /**
     * Same as the list form of deliver, under a distinct name.
     */
    public void deliverEntries(Callback callback, KeyedList members, boolean loaders) {
        completeList(callback, members, loaders);
    }

    /**
     * Sends one key and completes the callback with the entry stored under it.
     */
    public void putObject(Callback callback, Key id) {
        // Reaches queryStatusFlagged with loaders false, that is op 60.
        queryEntry(callback, id);
    }

}
