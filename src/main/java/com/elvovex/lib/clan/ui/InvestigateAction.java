/*
 * Button handler that shows the investigation dialog for the page's member and address, with a
 * callback for the member chosen there.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class InvestigateAction extends ButtonAdapter2 {
  
  final UserAdminPage owner;
  
  InvestigateAction(UserAdminPage owner) {
    this.owner = owner; 
  }
  
  @Override
  public void onClick() {
    InvestigationDialog.showDialog(owner.components, owner.member, owner.address, new InvestigateCallback(this));
  }
  
}
