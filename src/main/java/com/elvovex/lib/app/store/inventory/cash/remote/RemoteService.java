/*
 * Declares the remote operations together with the Session and Authentication contracts it
 * extends. Every operation returns void and reports asynchronously: the five that take a Callback
 * deliver a decoded value through it, while the nine that take a Listener signal only completion
 * or failure.
 */
package com.elvovex.lib.app.store.inventory.cash.remote;

import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.inventory.OrderItem;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductName;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Rank;

public interface RemoteService extends Session, Authentication {

    void sendBatch(Callback callback, Rank rank, OrderItem[] items, String notes, int payout);

    void sendValue(Callback callback, ProductInfo product);

    void sendHandle(Callback callback, ProductType product);

    void sendKey(Callback callback, ProductName product);


    void sendString(Listener listener, String type);

    void sendNamed(Listener listener, String key, Member member);

    void sendContext(Listener listener, Product product);

    void sendItem(Listener listener, Purchase current);

    void sendItems(Listener listener, Purchase[] step);

    void sendRecord(Listener listener, Product2 start);

    /**
     * In RemoteServiceClient an amount of zero completes at once without sending anything.
     */
    void sendRange(Listener listener, Member to, ProductInfo type, long amount, ProductInfo back);

    /**
     * Unlike the other lookup-style calls, this one yields a value, so it takes a Callback.
     */
    void lookupMember(Callback callback, Member member);

    void cancelContext(Listener listener, Product product);

    void cancelRecord(Listener listener, Product2 start);

}
