/*
 * Button handler that passes the page's components and the bound address's account to
 * PurchaseListController.loadPurchases, with no callback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.store.product.editor.PurchaseListController;

class BalancesAction extends ButtonAdapter2 {
  
  final UserAdminPage owner;
  
  BalancesAction(UserAdminPage owner) {
    this.owner = owner; 
  }
  
  @Override
  public void onClick() {
    PurchaseListController.loadPurchases(owner.components, owner.address.getAccount());
  }
       
}
