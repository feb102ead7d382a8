/*
 * Purchase callback for the product load that FriendActions starts from a row's reset action. When
 * the purchase is accepted, it shows a transient "Gift Sent" notice through the friend list's
 * context and also a success dialog.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.store.product.editor.PurchaseCoinsCallback;

class GiftSentCallback implements PurchaseCoinsCallback {

  final FriendActions owner;

  GiftSentCallback(final FriendActions owner) {
    this.owner = owner;
  }

  @Override
  public void onAccept() {
    // show message that we've gorgeously gifted it...
    owner.owner.owner.context.getUndoManager().getMessages().showMessage(Messages.translate("GiftSent[i18n]: Gift Sent"));
    Ui.showDialog(MessageType.SUCCESS, Messages.translate("GiftSent[i18n]: Gift Sent"), Messages.translate("GiftSentSuccessETC[i18n]: You have successfully gifted the chosen product to the selected user!"));
  }

}
