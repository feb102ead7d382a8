/*
 * Key for the moderation settings panel. createBinding returns a new
 * ModerationSettingsPanelFactory tied to this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ModerationSettingsPanelBaseFactory extends Key {
  
  ModerationSettingsPanelBaseFactory() {
  }

  @Override
  public Binding createBinding() {
    return createProvider();
  }

  public ModerationSettingsProvider createProvider() {
    return new ModerationSettingsPanelFactory(this);
  }

}
