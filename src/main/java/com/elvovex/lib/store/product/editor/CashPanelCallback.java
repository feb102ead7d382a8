/*
 * Turns the display's confirm and cancel into addItem and removeItem of the panel's current item,
 * reading listener and item at event time; nothing happens while no listener is set.
 */
package com.elvovex.lib.store.product.editor;

class CashPanelCallback implements DisplayCallback {

  final CashPanel owner;
  
  CashPanelCallback(CashPanel pOwner) {
    owner = pOwner;
  }

  @Override
  public void onConfirm() {
    if (owner.listener!=null) owner.listener.addItem(owner.item);
  }

  @Override
  public void onCancel() {
    if (owner.listener!=null) owner.listener.removeItem(owner.item);
  }
  
}
