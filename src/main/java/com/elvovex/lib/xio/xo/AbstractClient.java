/*
 * Base client that turns each session operation into an authenticated request and routes the reply
 * to a handler object. Every request begins with a header from createRequest or createSyncRequest:
 * a count of 1, the body of the Grant cached for the current credential, and a boolean that is
 * false for async calls and true for sync ones. Each operation then writes its own byte and
 * arguments and registers a handler whose onWrite decodes the reply. Identity and session queries
 * go to the Authentication delegate, and per-thread timeouts wait in a map until that thread's
 * next request.
 */
package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.animation.AnimationCursor;
import com.elvovex.lib.boot.animation.ArrayAnimations;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.app.animation.order.OrderFactory;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.auth.key.Grant;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Base client that sends authenticated requests to a list of servers.
 */
public abstract class AbstractClient implements Session
{
   /**
    * Guards pending only. getEngine synchronizes on the client instance instead, so the two never
    * block each other.
    */
   private final Object lock = new Object();
   private OrderFactory connection;
   private ServerList pool;
   /**
    * Maps a Thread to the Long timeout it set; each entry lives until that thread's next request
    * removes it.
    */
   private Map pending;

   private SecretKey config;

   /**
    * lastState and engine cache the Grant for the last credential seen, so a Grant is rebuilt only
    * when the credential changes.
    */
   private Credential lastState;
   private Grant engine;
   private Authentication delegate;

   /**
    * Creates a client.
    */
   protected AbstractClient(Animation animation, SecretKey config, Authentication delegate)
   {
      super();
      this.connection = new OrderFactory(animation, 2);
      this.pool = new ServerList(new String[] {
         animation.toString()
      });
      this.pending = new HashMap(16);

      this.config = config;

      this.lastState = null;
      this.engine = null;
      this.delegate = delegate;
   }

   protected static final Animation createAnimation(ServerList pool, String path)
   {
      return createAnimation(pool, path, 30000);
   }

   protected static final Animation createAnimation(ServerList pool, String path, long timeout)
   {
      // One CartManager per server, in pool order, each with the same path and timeout, wrapped in
      // ArrayAnimations and then an AnimationCursor.
      CartManager[] animations = new CartManager[pool.getCount()];
      for (int i = 0; i < pool.getCount(); i++)
      {
         animations[i] = ServiceQuery.createRequest(pool.getServer(i), path, timeout);
      }
      return new AnimationCursor(new ArrayAnimations(animations));
   }

   @Override
   public ServerList pool()
   {
      return pool;
   }

   @Override
   public final boolean hasCredential()
   {
      // Without a delegate the client reports no credential, identity or session: booleans are
      // false and getters return null.
      return (delegate != null ? delegate.hasCredential() : false);
   }

   @Override
   public final Credential getCredential()
   {
      return (delegate != null ? delegate.getCredential() : null);
   }

   @Override
   public final Member getIdentity()
   {
      return (delegate != null ? delegate.getIdentity() : null);
   }

   @Override
   public final boolean hasSession()
   {
      return (delegate != null ? delegate.hasSession() : false);
   }

   @Override
   public final Store getSession()
   {
      return (delegate != null ? delegate.getSession() : null);
   }

   // internals:

   private synchronized Grant getEngine()
   {
      // check state
      Credential currentState = getCredential();
      // A missing credential clears the cache, so getEngine returns null until a credential is
      // available again.
      if (currentState == null)
      {
         if (lastState != null)
         {
            // state switched to null
            lastState = null;
            engine = null;
         }
      }
      else
      {
         // check state change
         if (!currentState.equals(lastState))
         {
            // state switched to a different user
            lastState = currentState;
            // equals decides here, not identity. An equal credential keeps the cached Grant; a
            // different one, or the first one after null, builds a new Grant from it and config.
            engine = Grant.create(currentState, config);
         }
      }
      // return most recent engine
      return engine;
   }

   /**
    * Sets the timeout for the next request made by the calling thread.
    */
   @Override
   public final void setTimeout(long milliseconds)
   {
      synchronized (lock) { // synchronization
         // A second call before the next request replaces the earlier timeout. The request must be
         // created on this same thread to pick it up.
         pending.put(Thread.currentThread(), new Long(milliseconds));
      }
   }

   private OrderWriter createRequest() throws TaskException
   {
      Long timeout;
      synchronized (lock) { // synchronization
         // remove makes a timeout apply to one request only. If none was set, timeout is null and
         // createWriter receives null.
         timeout = (Long) pending.remove(Thread.currentThread());
      }
      OrderWriter call = connection.createWriter(timeout);

      // write auth info
      call.writeCount(1);
      Grant.serializer.writeBody(call, getEngine());
      // false marks the async header; createSyncRequest writes true at this position and is
      // otherwise identical.
      call.writeBoolean(false);

      return call;
   }

   protected OrderWriter createSyncRequest() throws TaskException
   {
      Long timeout;
      synchronized (lock) { // synchronization
         timeout = (Long) pending.remove(Thread.currentThread());
      }
      OrderWriter call = connection.createWriter(timeout);

      // write auth info
      call.writeCount(1);
      Grant.serializer.writeBody(call, getEngine());
      call.writeBoolean(true);

      return call;
   }

   @Override
   public void bindIdentity(Callback callback, Member address)
   {
      try {
         // prepare
         OrderWriter call = createRequest();
         // The byte after the header differs per operation. The Member body follows, and
         // ValueHandler decodes a single Permissions reply.
         call.writeByte((byte)0xfe);
         Member.serializer.writeBody(call, address);
         call.write(new ValueHandler(this, callback));
      } catch (TaskException e) {
         // Failures while building the request are reported through the callback rather than
         // thrown, as in every operation below.
         callback.onError(e);
      }
   }

   @Override
   public void bindKey(Callback callback, KeyList keys)
   {
      try {
         // prepare
         OrderWriter call = createRequest();
         call.writeByte((byte)0xfd);
         // Example: three keys give a length of 3 and three Member bodies, and ArrayHandler then
         // reads three Permissions in the same order.
         call.writeLength((int) keys.size());
         for (int i = 0; i < keys.size(); i++)
            Member.serializer.writeBody(call, keys.get(i));
         call.write(new ArrayHandler(this, keys, callback));
      } catch (TaskException e) {
         callback.onError(e);
      }
   }

   @Override
   public void listAsync(Listener listener)
   {
      try {
         // prepare
         OrderWriter call = createRequest();
         // No arguments follow the byte; ClearHandler only reports success or the decoded error to
         // the listener.
         call.writeByte((byte)0x0b);
         call.write(new ClearHandler(this, listener));
      } catch (TaskException e) {
         listener.onError(e);
      }
   }

   @Override
   public void readAsync(Callback callback)
   {
      try {
         // prepare
         OrderWriter call = createRequest();
         call.writeByte((byte)0x1e);
         call.write(new InfoHandler(this, callback));
      } catch (TaskException e) {
         callback.onError(e);
      }
   }

   @Override
   public void removeAsync(Callback callback)
   {
      try {
         // prepare
         OrderWriter call = createRequest();
         call.writeByte((byte)0x28);
         call.write(new RemoveHandler(this, callback));
      } catch (TaskException e) {
         callback.onError(e);
      }
   }

   @Override
   public void commitAsync(Callback callback)
   {
      try {
         // prepare
         OrderWriter call = createRequest();
         call.writeByte((byte)0x32);
         call.write(new CommitHandler(this, callback));
      } catch (TaskException e) {
         callback.onError(e);
      }
   }

   @Override
   public void deleteAsync(Listener listener)
   {
      try {
         // prepare
         OrderWriter call = createRequest();
         call.writeByte((byte)0x3c);
         call.write(new DeleteHandler(this, listener));
      } catch (TaskException e) {
         listener.onError(e);
      }
   }
}
