/*
 * Binding base whose key is always ModerationSettingsPanelBase.FACTORY.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ModerationSettingsProvider implements Binding {

  @Override
  public final Key getKey() { 
    return ModerationSettingsPanelBase.FACTORY; 
  };
  
}
