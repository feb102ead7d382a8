/*
 * Binding that builds the moderation settings panel. The resolver passed to bind is not passed on;
 * the panel's constructor uses Registry.DEFAULT.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ModerationSettingsPanelFactory extends ModerationSettingsProvider {

  final ModerationSettingsPanelBaseFactory factory;
  
  ModerationSettingsPanelFactory(ModerationSettingsPanelBaseFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public ScopedResolver bind(Resolver res) {
    return createPanel(res);
  }

  public ModerationSettingsPanelBase createPanel(Resolver res) {
    return new ModerationSettingsPanel();
  }

}
