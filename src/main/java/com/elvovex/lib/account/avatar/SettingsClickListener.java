/*
 * Button handler that opens the profile screen for the identity of the connection's user manager,
 * using the owner panel's components.
 */
package com.elvovex.lib.account.avatar;

class SettingsClickListener extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

  final UserAdminPanel owner;
  
  SettingsClickListener(UserAdminPanel owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick() {
    com.elvovex.lib.clan.ui.ProfileScreen.open(owner.getConfig(), owner.getConfig().getConnection().getUserManager().getIdentity());
  }
}
