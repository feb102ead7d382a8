/*
 * Button handler that passes the page's components and the bound address's account to
 * InvoicesWindow.loadInvoices, with no callback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.store.product.editor.InvoicesWindow;

class InvoicesAction extends ButtonAdapter2 {
  
  final UserAdminPage owner;
  
  InvoicesAction(UserAdminPage owner) {
    this.owner = owner; 
  }
  
  @Override
  public void onClick() {
    InvoicesWindow.loadInvoices(owner.components, owner.address.getAccount());
  }
       
}
