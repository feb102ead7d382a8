package com.elvovex.lib.xio.xo;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.auth.key.AuthStateWriter;
import com.elvovex.lib.b.a.cache.ServerList;

/**
 * The authenticated session to communicate with the server.
 */
public interface Session extends AuthStateWriter {

   /**
    * Returns the list of servers.
    */
   public ServerList pool();
   
   /**
    * Sets the timeout for the next request made by the calling thread.
    */
   public void setTimeout(long milliseconds);
   
   /**
    * The result will be passed to the callback.
    */
   public void readAsync(Callback callback);

   /**
    * The listener is notified when done.
    */
   public void listAsync(Listener listener);

   /**
    * The result will be passed to the callback.
    */
   public void removeAsync(Callback callback);

   /**
    * The listener is notified when done.
    */
   public void deleteAsync(Listener listener);

   /**
    * The result will be passed to the callback.
    */
   public void commitAsync(Callback callback);

}
