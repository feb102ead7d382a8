/*
 * Callback for the asynchronous ban list load started by BannedIpsPanel.bindClient. On success it
 * sorts the entries, swaps the empty label for the scrolling list, and sets the action buttons'
 * visibility from an access check. On error it refreshes the select view and shows the error.
 */
package com.elvovex.lib.admin.console;

import java.util.Arrays;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;

class BanListLoader extends ThreadedCallback {

  final BannedIpsPanel panel;
  final Components client;
  
  BanListLoader(BannedIpsPanel panel, Components client) {
    this.panel = panel;
    this.client = client;
  }

  // ThreadedCallback callback methods.
  
  @Override
  public void doSuccess(Object result) {
    // The result must be a MailFilter array; any other type fails this cast.
    loadEntries((MailFilter[])result);
  }

  @Override
  public void doProgress(float progress) {
  }

  @Override
  public void doError(TaskException te) {
    // show error
    panel.selectView.refresh();
    Ui.showError(te);
  }
  
  // normal methods
  
  public void loadEntries(MailFilter[] entries) {
    // order items
    Arrays.sort(entries, new BanEntryComparator(this));
    
    // adjust panel
    panel.layout.remove(panel.emptyLabel);
    // The buttons that bindClient hid are shown again only if the account passes the access check.
    panel.buttons.setVisibility(AdminAccess.hasAccess(this.client.getConnection().getAccount()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    // The containment check stops a repeated load from adding the scroll view twice.
    if (!panel.layout.containsChild(panel.scroll)) panel.layout.addExpanding(panel.scroll);
    
    // add to list
    for (int i=0; i<entries.length; i++) {
      panel.list.showItem(entries[i]);
    }
  }

}
