package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.social.board.message.Post;

/**
 * Actions the wall panel forwards to its owner.
 */
public interface WallPanelCallback {
  
  public void onMessage(Member member);
  
  public void onWallView(Post item);
  
  public void onPost(String message);
  
}
