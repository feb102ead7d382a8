/*
 * Declares the client operations of a remote service that is also a Session and an Authentication;
 * each operation reports its outcome through the passed callback rather than through a return
 * value.
 */
package com.elvovex.lib.server.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.xio.xo.Session;

/** Remote service. */
public interface RemoteService extends Session, Authentication {

  /**
   * The result comes back as a NewsBoard through callback.onSuccess.
   */
  public void invoke(Callback callback, Member owner, String name, String key, Pict content, int cap, String offset, Rank rank);
  
  public void store(Listener callback, NewsEntry entry);
  
  /**
   * Only completion or an error is reported; no board is handed back.
   */
  public void load(Listener callback, NewsBoard entry);

}
