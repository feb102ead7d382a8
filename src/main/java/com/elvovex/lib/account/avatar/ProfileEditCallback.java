/*
 * Takes the edited address and mailbox and pushes them into the listener's profile view, keeping
 * the view's current selection options.
 */
package com.elvovex.lib.account.avatar;

class ProfileEditCallback implements com.elvovex.lib.clan.ui.ProfileChangeCallback {
  
  final ProfileClickListener owner;
  
  ProfileEditCallback(ProfileClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onProfileChanged(com.elvovex.lib.account.access.MailAddress address, com.elvovex.lib.account.access.MailBox box) {
    // reload view
    owner.profile.setSelection(address, box, owner.profile.getSelectionOptions());
  }
}
