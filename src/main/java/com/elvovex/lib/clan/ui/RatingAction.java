/*
 * Button handler that loads ratings for the page's member and account through RatingLoadView, with
 * a callback run when loading completes.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.elo.ranking.RatingLoadView;

class RatingAction extends ButtonAdapter2 {
  
  final UserAdminPage owner;
  
  RatingAction(UserAdminPage owner) {
    this.owner = owner; 
  }
  
  @Override
  public void onClick() {
    RatingLoadView.loadRatings(owner.components, owner.member, owner.address.getAccount(), new RatingCallback(this));
  }

}
