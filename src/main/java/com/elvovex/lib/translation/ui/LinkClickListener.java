/*
 * Handles clicks on a user link by opening a profile. It passes the current settings and the
 * account taken from the clicked MailAddress to ProfilePresenter.create.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.clan.ui.ProfilePresenter;
import com.elvovex.lib.clan.ui.UserLinkListener;

class LinkClickListener implements UserLinkListener {
  
  final TranslationEditorPanel owner;
  
  LinkClickListener(TranslationEditorPanel author) {
    this.owner = author;
  }
  
  @Override
  public void onUser(MailAddress address) {
    // open the user's profile in the profile panel
    ProfilePresenter.create(SettingsHolder.getCurrent(), address.getAccount());
  }

}
