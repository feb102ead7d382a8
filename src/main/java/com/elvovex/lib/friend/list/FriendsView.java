/*
 * Delegating view over a SocialPage, resolved from SocialPage.FACTORY by default, that forwards
 * the context and the viewed user to it.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

public class FriendsView extends DelegatingView {

  public FriendsView() {
    this((SocialPage)RESOLVER.resolve(SocialPage.FACTORY));
  }

  public FriendsView(final SocialPage social) {
    super(social);
  }

  @Override
  public ViewHost getDelegate() {
    return getModel();
  }
  
  public SocialPage getModel() {
    return (SocialPage) super.getDelegate();
  }

  /**
   * The context is handed to the page as its session.
   */
  public void setContext(Components context) {
    getModel().setSession(context);
  }

  public void setUser(Member user) {
    getModel().setUser(user);
  }

}
