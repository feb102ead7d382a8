/*
 * On each bind, creates a DownloadView with the current settings, a MailSenderCallback bound to
 * this factory for user names, and a SettingsIcon made from the account screen's settings image;
 * the resolver is not consulted.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.DownloadView;
import com.elvovex.lib.account.avatar.DownloadsFactoryBase;
import com.elvovex.lib.account.avatar.SettingsIcon;
import com.elvovex.lib.client.screen.SettingsHolder;

class MailSenderFactory extends DownloadsFactoryBase {
  final LoadingScreen owner;
  
  MailSenderFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new DownloadView(SettingsHolder.getCurrent(), new MailSenderCallback(this), new SettingsIcon(AccountScreenHolder.getInstance().getSettingsImage()));
  }
}
