/*
 * Listener whose onMessage does nothing; used as MessageListener.NONE.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;

final class NoOpMessageListener implements MessageListener {
  
  @Override
  public void onMessage(Member member) {
  }

}
