/*
 * Declares the remote operations a client session can issue, each reporting its outcome to a
 * Callback or a Listener. It also extends Session and Authentication, so an implementation must
 * meet both of those contracts too.
 */
package com.elvovex.lib.b.c.c.b.callback;

import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.match.pool.MatchSetup;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.PlanId;
import com.elvovex.lib.match.pool.PlanRef;
import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.xio.xo.Session;

public interface ClientCallback extends Session, Authentication {
  
  public void sendNode(Callback ref, PlanRef node);

  public void sendPage(Callback id, PlanId page);
  
  public void sendLink(Listener event, MatchSetup setup);

  public void sendLayer(Listener event, QuickJoin layer);
  
  public void sendNodeRequest(Listener event, PlanRef node);

  public void sendPageRequest(Listener event, PlanId page);
  
  public void sendViewRequest(Listener event, Plan view);

  public void sendItemRequest(Listener event, PlanSpaceKey space);
  
  public void sendSearch(Listener event, PlanSpaceKey space, Member account, String text);
  
  /**
   * Adds settings and an untyped options object to sendSearch; in ClientRequest the options are
   * encoded by the serializer given at construction.
   */
  public void sendSearchWithOptions(Listener event, PlanSpaceKey space, Member account, String text, GameSettings settings, Object options);
  
  public void removeLayer(Listener event, QuickJoin layer);
  
  public void removeView(Listener event, Plan view);
  
  public void sync(Callback count);

  public void flush(Callback count);

  public void ping(Callback time);

  public void pingAll(Callback map);

  /**
   * Reports to a Callback, as sync, flush, ping, pingAll, sendNode and sendPage do; every other
   * operation takes a Listener.
   */
  public void close(Callback result);

}
