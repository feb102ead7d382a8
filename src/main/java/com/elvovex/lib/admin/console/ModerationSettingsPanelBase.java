/*
 * Abstract type for the moderation settings panel, resolved through the FACTORY key.
 * Implementations take a client and then a member, whose value decides the content built.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Panel for moderation settings consisting of the wall and the admin tools.
 */
public abstract class ModerationSettingsPanelBase extends ViewHost {
  
  public static final Key FACTORY = new ModerationSettingsPanelBaseFactory();
  
  protected ModerationSettingsPanelBase(Resolver res) {
    super(res);
  }

  public abstract void bindClient(Components client);
  
  public abstract void bindSettings(Member p);

}
