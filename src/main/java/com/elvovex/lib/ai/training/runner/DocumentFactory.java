/*
 * Binds to a new ComboBoxImpl carrying two icons, one built from the account screen's dialog image
 * and one from its edit image, both looked up on the AccountScreenHolder singleton during each
 * bind call.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.ui.widget2.ComboBoxImpl;
import com.elvovex.lib.ui.widget2.ComboBoxPeerBase;
import com.elvovex.lib.icon.DialogIcon;
import com.elvovex.lib.icon.EditIcon;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class DocumentFactory extends ComboBoxPeerBase {
  final LoadingScreen owner;
  
  DocumentFactory(LoadingScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public ScopedResolver bind(Resolver resolver) {
    return new ComboBoxImpl(new DialogIcon(AccountScreenHolder.getInstance().getDialogImage()), new EditIcon(AccountScreenHolder.getInstance().getEditImage()));
  }
}
