/*
 * Account listener set on the user dialog controller of UserAdminPanel. A username change
 * refreshes the inventory with a no-op listener. A password change reloads the profile view with
 * the current user and settings and null options, and a display name change does nothing. An
 * account change runs only when logged in: at once if the name change cost is zero, otherwise
 * after the user confirms paying that cost in coins.
 */
package com.elvovex.lib.account.avatar;

class NameChangeHandler implements com.elvovex.lib.clan.ui.AccountHandler {
  
  final UserAdminPanel owner;
  final com.elvovex.lib.clan.ui.SelectionModelView profile;
  
  NameChangeHandler(UserAdminPanel owner, com.elvovex.lib.clan.ui.SelectionModelView profile) {
    this.owner = owner;
    this.profile = profile;
  }

  @Override
  public void onUsernameChanged(String username) {
    owner.getConfig().getDialogs().getInventory().refresh(com.elvovex.lib.boot.schedule.Listener.NOOP, true);
  }

  @Override
  public void onPasswordChanged(String password) {
    // reload view
    profile.setSelection(owner.getConfig().getConnection().getUserManager().getUser(), owner.getConfig().getConnection().getUserManager().getSettings(), null);
  }

  @Override
  public void onDisplayNameChanged(String fullName) {
  }

  @Override
  public void onAccountChanged(com.elvovex.lib.boot.schedule.Action runnable) {
    // user logged in?
    if (owner.getConfig().getConnection().getUserManager().isLoggedIn()) {
      // Any nonzero cost goes through PayWithCoinsDialog, which gets the cost and a callback that
      // wraps the runnable.
      if (owner.getConfig().getDialogs().getNameChangeCost() == 0) {
        runnable.run();
      } else {
        // show payment animation/dialog
        com.elvovex.lib.store.product.editor.PayWithCoinsDialog.show(com.elvovex.lib.markup.StringDecorated.parse(com.elvovex.lib.text.Messages.translate("NameAlterCostInfoETC[i18n]: You need to spend coins in order to {TINT:ff11beff}change your name{/TINT}. Please confirm if you would like to continue.")), owner.getConfig().getDialogs().getNameChangeCost(), new NameAlterConfirmCallback(this, runnable));
      }
    } else {
      com.elvovex.lib.ui.Ui.showMessage(com.elvovex.lib.text.Messages.translate("Notloggedin[i18n]: Not logged in."));
    }
  }
  
}
