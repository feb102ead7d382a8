package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.online.service.rating.ui.RatingDialog;

/**
 * Loads ratings for the bound account; needs an address to be bound.
 */
class RatingAction extends ButtonAdapter2 {
  
  final UserAdminPage owner;
  
  RatingAction(UserAdminPage owner) {
    this.owner = owner; 
  }
  
  @Override
  public void onClick() {
    RatingDialog.loadRatings(owner.components, owner.member, owner.address.getAccount(), new RatingCallback(this));
  }

}
