/*
 * Button listener that opens the profile screen with the admin panel's components and
 * AdminAccess.crewEnd, the same member value that ModerationSettingsPanel checks.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.clan.ui.ProfileScreen;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SettingsAction extends ButtonAdapter2 {
  
  final AdminToolsPanel panel;

  SettingsAction(AdminToolsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    ProfileScreen.open(panel.components, AdminAccess.crewEnd);
  }

}
