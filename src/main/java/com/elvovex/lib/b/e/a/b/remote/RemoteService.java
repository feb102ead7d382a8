/*
 * Declares the asynchronous operations of an authenticated remote session. Each operation reports
 * its outcome through the given Callback and returns nothing.
 */
package com.elvovex.lib.b.e.a.b.remote;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.xio.xo.Session;

public interface RemoteService extends Session, Authentication {

    void subscribe(Callback listener, Key locator);

    void acknowledge(Callback listener, Key locator, long messageId, boolean listened);

    void create(Callback listener, Key locator, String text);

    void delete(Callback listener, Key locator, String text);

    void fetchAll(Callback listener);
}
