/*
 * Interface with one method, onMessage, that takes the selected member.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;

public interface ViewListener {
  
  public void onMessage(Member member);

}
