/*
 * Declares the contract for the wall panel view host: a callback, a loading state, a minimum post
 * length, message and user data, and reload and clear actions. FACTORY is the key under which
 * resolvers look up an implementation, and its binding builds a WallPanel.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.Session;

public abstract class AbstractWallPanel extends ViewHost {
  
  public static final Key FACTORY = new WallPanelFactory();
  
  protected AbstractWallPanel(Resolver resolver) {
    super(resolver);
  }

  public abstract void setCallback(WallPanelCallback callback);
  
  public abstract void setLoading(boolean loading);

  public abstract void setMinLength(int minLength);
  
  public abstract void addMessages(Session messages, boolean ascending, boolean notify);

  public abstract void setFilter(SuidKey post);
  
  public abstract void setResolver(MailResolver resolver);

  public abstract void setUserManager(UserManager userManager);
  
  public abstract void addUser(MailAddress address, Permissions userInfo); 
  
  public abstract void reloadMessages();
  
  public abstract void clearMessages();
  
  public abstract void refreshUsers();
  
  /**
   * Looks up the permissions stored for a message author; in WallPanel both this and addUser go
   * through the post list.
   */
  public abstract Permissions getUserInfo(Member author);

}
