/*
 * Abstract base for the communication window, published under TYPE; ClanPanelHolder resolves a
 * panel through that key and calls setGroup, then setMailboxStatus, then shows it, calling
 * setGroup(null) first when it reuses a window.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;

// chat and communication page / window
public abstract class CommunicationPanelBase extends UserAdminControllerBase {

  public static final Key TYPE = new CommunicationPanelType();
  
  protected CommunicationPanelBase(Resolver registry, Components config, UserNameListener listener) {
    super(registry, config, listener);
  }

  public abstract void setGroup(Member group);

  public abstract void setMailboxStatus(AudienceId status);

  public abstract void refresh();

}
