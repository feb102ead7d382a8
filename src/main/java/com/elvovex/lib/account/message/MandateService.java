package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.time.Time;

/**
 * Remote block store for mandates; requests go out through a client and results come back
 * asynchronously on the given callback.
 */
public interface MandateService extends RemoteBlockStore {
   
   /** Return an access's mandates. */
   public void sendRange(Callback callback, long start, long limit, Member link, UserType userType, Time filter);
   
   /** Return a list of access's mandates. */
   public void sendList(Callback callback, KeyList links);

   /**
    * Loads the mandates (team memberships) in the given range of the member signed in, i.e. of this store's identity,
    * as updateRangeFlagged; the login loads them before the user it names is the current one.
    */
   default void load(Callback callback, long start, long limit, MailAddress user, boolean pictureLoader) {
      updateRangeFlagged(callback, start, limit, getIdentity(), pictureLoader);
   }
   
}
