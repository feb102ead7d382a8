/*
 * Button handler that opens the profile editor with the current user and settings. Its
 * ProfileEditCallback reads the profile view stored here back to refresh it after edits.
 */
package com.elvovex.lib.account.avatar;

class ProfileClickListener extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {
  
  final UserAdminPanel owner;
  final com.elvovex.lib.clan.ui.SelectionModelView profile;
  
  ProfileClickListener(UserAdminPanel owner, com.elvovex.lib.clan.ui.SelectionModelView profile) {
    super();
    this.owner = owner;
    this.profile = profile;
  }

  @Override
  public void onClick() {
    com.elvovex.lib.clan.ui.ProfileEditorDialog.show(new ProfileEditCallback(this), owner.getConfig(), owner.getConfig().getConnection().getUserManager().getUser(), owner.getConfig().getConnection().getUserManager().getSettings());
  }
}
