/*
 * Receives the panel's member selections, deleted posts through onWallView, and posted text.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.service.news.key.SuidKey;

public interface WallPanelCallback {
  
  public void onMessage(Member member);
  
  public void onWallView(SuidKey item);
  
  public void onPost(String message);
  
}
