/*
 * When a member is picked in the investigation dialog, hands it to the page listener's
 * onGroupSelected, then closes the admin page's dialog.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class InvestigateCallback implements SelectionListener {
  
  final InvestigateAction owner;
  
  InvestigateCallback(InvestigateAction owner) {
    this.owner = owner;
  }
  
  @Override
  public void onSelect(Member option) {
    owner.owner.listener.onGroupSelected(option);
    owner.owner.dialog.close();
  }
}
