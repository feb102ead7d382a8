/*
 * Implements RemoteService by encoding each call into a synchronous request and attaching a
 * callback object that decodes the reply. Every request method follows the same sequence: get a
 * writer from createSyncRequest, write one leading byte that differs per method, serialize the
 * arguments in a fixed order, then hand the writer a matching OrderCallback built from this client
 * and the caller's Listener or Callback. A TaskException raised while building or sending goes to
 * that same listener's onError, so callers see failures only through the callback. Construction
 * and session handling come from AbstractClient.
 */
package com.elvovex.lib.app.store.inventory.cash.remote;

import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.inventory.OrderItem;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductName;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;

public final class RemoteServiceClient extends AbstractClient implements RemoteService {

    /**
     * Passes the request channel, key and authentication straight to AbstractClient; this class
     * declares no fields of its own.
     */
    public RemoteServiceClient(Animation request, SecretKey secret, Authentication authentication) {
        super(request, secret, authentication);
    }

    // convenience method to create the client
    public static RemoteServiceClient create(ServiceQuery query, String pool, SecretKey secret, Authentication authentication) {
        // The pool name is resolved through the query to get the request channel the client is
        // built on.
        return new RemoteServiceClient(query.request(pool), secret, authentication);
    }

    // ** client method(s) to send to server ** //

    @Override
    public void sendString(Listener listener, String type) {
        // The string is the whole payload; the reply is decoded by LookupCallback, which only
        // signals completion or failure.
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)17);
            request.writeString(type);

            // write query
            request.write(new LookupCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

    /**
     * Sends one ProductInfo; ValueCallback answers with a single boolean through
     * callback.onSuccess.
     */
    @Override
    public void sendValue(Callback callback, ProductInfo product) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)19);
            ProductInfo.serializer.write(request, product);

            // write query
            request.write(new ValueCallback(this, callback));

        } catch (TaskException e) {
            // problem creating or sending request
            callback.onError(e);
        }
    }

    /**
     * Sends a ProductType and receives a ProductInfo, decoded by HandleCallback, as the success
     * value.
     */
    @Override
    public void sendHandle(Callback callback, ProductType product) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)3);
            ProductType.SERIALIZER.write(request, product);

            // write query
            request.write(new HandleCallback(this, callback));

        } catch (TaskException e) {
            // problem creating or sending request
            callback.onError(e);
        }
    }

    /**
     * Writes the same Product payload as cancelContext; only the leading byte, 4 here and 5 there,
     * and the callback class tell the two requests apart.
     */
    @Override
    public void sendContext(Listener listener, Product product) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)4);
            Product.serializer.write(request, product);

            // write query
            request.write(new RemoveCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

    /**
     * The reply is decoded by ClearCallback, which reports only completion or failure.
     */
    @Override
    public void cancelContext(Listener listener, Product product) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)5);
            Product.serializer.write(request, product);

            // write query
            request.write(new ClearCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

    /**
     * A ProductName goes out and a boolean comes back through FlagCallback.
     */
    @Override
    public void sendKey(Callback callback, ProductName product) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)20);
            ProductName.serializer.write(request, product);

            // write query
            request.write(new FlagCallback(this, callback));

        } catch (TaskException e) {
            // problem creating or sending request
            callback.onError(e);
        }
    }

    /**
     * Like the context pair, sendRecord and cancelRecord send an identical Product2 payload and
     * differ only in the leading byte, 7 versus 8, and in the callback class.
     */
    @Override
    public void sendRecord(Listener listener, Product2 start) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)7);
            Product2.SERIALIZER.write(request, start);

            // write query
            request.write(new LogoutCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

    @Override
    public void cancelRecord(Listener listener, Product2 start) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)8);
            Product2.SERIALIZER.write(request, start);

            // write query
            request.write(new CloseCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

    /**
     * The success value is a CurrencyConverter read by TimeCallback, not a Member.
     */
    @Override
    public void lookupMember(Callback callback, Member member) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)18);
            Member.serializer.write(request, member);

            // write query
            request.write(new TimeCallback(this, callback));

        } catch (TaskException e) {
            // problem creating or sending request
            callback.onError(e);
        }
    }

    @Override
    public void sendRange(Listener listener, Member to, ProductInfo type, long amount, ProductInfo back) {
        // A zero amount short-circuits: the listener is told the work is done without creating a
        // request, so no reply or error can follow. Any other amount, including a negative one, is
        // sent; for example amount 5 writes the member, the type, 5 and back, in that order.
        if (amount==0) {
            // no need to send request
            listener.onDone();

        } else {
            try {
                OrderWriter request = createSyncRequest();

                // prepare query
                request.writeByte((byte)14);
                Member.serializer.write(request, to);
                ProductInfo.serializer.write(request, type);
                request.writeLong(amount);
                ProductInfo.serializer.write(request, back);

                // write query
                request.write(new NameCallback(this, listener));

            } catch (TaskException e) {
                // problem creating or sending request
                listener.onError(e);
            }
        }
    }

    /**
     * The items array is written as its length followed by each element, so a three-item array
     * produces a count of 3 and three serialized items, and an empty array writes only 0. Notes
     * and payout follow the items, and ObjectCallback returns the reply as a String array.
     */
    @Override
    public void sendBatch(Callback callback, Rank rank, OrderItem[] items, String notes, int payout) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)15);
            Rank.serializer.write(request, rank);
            request.writeInt(items.length);
            for (int i=0; i<items.length; i++) {
                OrderItem.SERIALIZER.write(request, items[i]);
            }
            request.writeString(notes);
            request.writeInt(payout);

            // write query
            request.write(new ObjectCallback(this, callback));

        } catch (TaskException e) {
            // problem creating or sending request
            callback.onError(e);
        }
    }

    /**
     * The key string comes before the member; swapping the two writes would change the request
     * layout.
     */
    @Override
    public void sendNamed(Listener listener, String key, Member member) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)16);
            request.writeString(key);
            Member.serializer.write(request, member);

            // write query
            request.write(new NamedCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

    /**
     * Sends a single Purchase; sendItems writes each element with the same Purchase.SERIALIZER.
     */
    @Override
    public void sendItem(Listener listener, Purchase current) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)42);
            Purchase.SERIALIZER.write(request, current);

            // write query
            request.write(new PingCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

    /**
     * Length-prefixed like sendBatch: a two-element array writes 2, then two purchases. Only
     * TaskException is caught here, so any other exception thrown while writing reaches the caller
     * rather than the listener.
     */
    @Override
    public void sendItems(Listener listener, Purchase[] step) {
        try {
            OrderWriter request = createSyncRequest();

            // prepare query
            request.writeByte((byte)43);
            request.writeInt(step.length);
            for (int i=0; i<step.length; i++) {
                Purchase.SERIALIZER.write(request, step[i]);
            }

            // write query
            request.write(new ArrayCallback(this, listener));

        } catch (TaskException e) {
            // problem creating or sending request
            listener.onError(e);
        }
    }

}
