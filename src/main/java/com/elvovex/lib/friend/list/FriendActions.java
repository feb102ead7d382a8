/*
 * Action handler given to each new ConnectionPanel by FriendListRefresher. It reaches the shared
 * context and the viewed user through the refresher's FriendList. The remove and block actions
 * each show an indicator and hand it to a callback that closes it.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.bond.cache.FriendCache;
import com.elvovex.lib.store.product.editor.ProductLoader2;

class FriendActions implements ConnectionEventListener {

  final FriendListRefresher owner;

  FriendActions(FriendListRefresher owner) {
    this.owner = owner;
  }

  /**
   * Handles onAdd by removing the friend's bond from the viewed user's cache; RemoveUserCallback
   * closes the indicator.
   */
  @Override
  public void onAdd(final Member friend) {
    // remove friend (or request)
    TextField indicator = TextField.create(Messages.translate("removing[i18n]: removing") + "...");
    FriendCache cache = owner.owner.context.getConnection().getFriendCaches().getCache(owner.owner.user);
    cache.removeBond(new RemoveUserCallback(this, indicator), friend);
  }

  /**
   * Blocks by calling updateBond with false.
   */
  @Override
  public void onRemove(final Member friend) {
    // block friend (or request)
    TextField indicator = TextField.create(Messages.translate("blocking[i18n]: blocking") + "...");
    FriendCache cache = owner.owner.context.getConnection().getFriendCaches().getCache(owner.owner.user);
    cache.updateBond(new BlockUserCallback(this, indicator), friend, false);
  }

  /**
   * Forwards to FriendList's UserChangeListener, which FriendsController installs as a
   * ControllerListener.
   */
  @Override
  public void onUpdate(final Member user) {
    owner.owner.listener.onChanged(user);
  }

  @Override
  public void onReset(final Member user) {
    ProductLoader2.loadInBackground(owner.owner.context, user, new GiftSentCallback(this));
  }

}
