/*
 * Receives a member picked in the wall; NONE is a listener that ignores the call.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;

public interface MessageListener {
  
  public static final MessageListener NONE = new NoOpMessageListener();
  
  public void onMessage(Member member);
  
}
