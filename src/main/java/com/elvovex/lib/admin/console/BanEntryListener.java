/*
 * Receives the ban editor's result. A confirmed entry is shown in the panel's list, and a cancel
 * changes nothing.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;

class BanEntryListener implements ResultListener {

  final BanAddAction action;
  
  BanEntryListener(BanAddAction action) {
    this.action = action;
  }
  
  @Override
  public void onConfirm(MailFilter entry) {
    action.panel.list.showItem(entry);
  }

  @Override
  public void onCancel(MailFilter entry) {
  }
  
}
