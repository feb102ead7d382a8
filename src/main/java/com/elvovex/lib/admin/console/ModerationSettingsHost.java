/*
 * Delegating view around a moderation settings panel. The no-argument constructor resolves that
 * panel from REGISTRY. bindClient and bindSettings forward to the panel unchanged, so callers must
 * keep the panel's order: client first, then settings.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Host for the moderation settings panel.
 */
public class ModerationSettingsHost extends DelegatingView {

  // implement
  @Override
  public ViewHost getDelegate() {
    return getPage();
  }

  /** Creates the panel from the registry. */
  public ModerationSettingsHost() {
    // The registry result is cast to ModerationSettingsPanelBase, so the FACTORY binding must
    // produce that type.
    this((ModerationSettingsPanelBase)REGISTRY.resolve(ModerationSettingsPanelBase.FACTORY));
  }
  
  /** Constructor. */
  public ModerationSettingsHost(ModerationSettingsPanelBase panel) {
    super(panel);
  }

  public ModerationSettingsPanelBase getPage() {
    return (ModerationSettingsPanelBase)super.getDelegate();
  }

  /**
   * Binds the client.
   */
  public void bindClient(Components client) {
    getPage().bindClient(client);
  }

  public void bindSettings(Member member) {
    getPage().bindSettings(member); 
  }
  
}
