/*
 * Builds an AvatarChooser per bind from the current settings, a BulkTransferCallback that sends
 * user names back to the owner screen's game, and four image wrappers: Icon, DefaultIconHolder,
 * IconHolder and SmallIconHolder.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.AvatarChooser;
import com.elvovex.lib.account.avatar.DefaultIconHolder;
import com.elvovex.lib.account.avatar.Icon;
import com.elvovex.lib.account.avatar.IconHolder;
import com.elvovex.lib.account.avatar.SmallIconHolder;
import com.elvovex.lib.account.avatar.ViewProvider;
import com.elvovex.lib.client.screen.SettingsHolder;

class BulkTransferFactory extends ViewProvider {
  final LoadingScreen owner;
  
  BulkTransferFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    // The avatar, default avatar, frame and badge images are each fetched from the
    // AccountScreenHolder singleton, in that order, on every call.
    return new AvatarChooser(SettingsHolder.getCurrent(), new BulkTransferCallback(this), new Icon(AccountScreenHolder.getInstance().getAvatarImage()), new DefaultIconHolder(AccountScreenHolder.getInstance().getDefaultAvatarImage()), new IconHolder(AccountScreenHolder.getInstance().getAvatarFrameImage()),  new SmallIconHolder(AccountScreenHolder.getInstance().getAvatarBadgeImage()));
  }
}
