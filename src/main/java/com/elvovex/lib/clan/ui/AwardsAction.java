/*
 * Button handler that passes the page's components, member and account, plus an AwardsCallback, to
 * AwardDialog.setUserAndAwards.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.online.service.award.ui.AwardDialog;

class AwardsAction extends ButtonAdapter2 {
  
  final UserAdminPage owner;
  
  AwardsAction(UserAdminPage owner) {
    this.owner = owner; 
  }
  
  @Override
  public void onClick() {
    AwardDialog.setUserAndAwards(owner.components, owner.member, owner.address.getAccount(), new AwardsCallback(this));
  }
       
}
