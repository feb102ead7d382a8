/*
 * After a successful purchase restore, rebuilds the owned product list through
 * UserAdminPanel.refreshProducts. A failed restore leaves the list as it was.
 */
package com.elvovex.lib.account.avatar;

class RestoreCallback implements com.elvovex.lib.store.product.editor.RestoreListener {
  
  final RestoreClickListener owner;
  
  RestoreCallback(RestoreClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess() {
    // once restored we reload the list
    UserAdminPanel.refreshProducts(owner.owner, owner.list);
  }

  @Override
  public void onFailure() {
  }
  
}
