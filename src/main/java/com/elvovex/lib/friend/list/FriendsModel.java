/*
 * Abstract contract for the friends view host. A change listener, the shared context and the
 * viewed user are supplied through the setters, and FACTORY resolves to a FriendList.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

public abstract class FriendsModel extends ViewHost {

  public static final Key FACTORY = new FriendsModelFactory();

  protected FriendsModel(Resolver resolver) {
    super(resolver);
  }
  
  public abstract void setListener(UserChangeListener listener);

  public abstract void setContext(Components context);

  public abstract void setUser(Member user);

}
