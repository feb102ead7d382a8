/*
 * Button handler that starts the restore flow. It holds the panel and its product list so
 * RestoreCallback can rebuild that list once the restore succeeds.
 */
package com.elvovex.lib.account.avatar;

class RestoreClickListener extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {
  
  final UserAdminPanel owner;
  final com.elvovex.lib.view.layout.WeightedLinearLayout list;
  
  RestoreClickListener(UserAdminPanel owner, com.elvovex.lib.view.layout.WeightedLinearLayout list) {
    super();
    this.owner = owner;
    this.list = list;
  }
  
  @Override
  public void onClick() {
    com.elvovex.lib.store.product.editor.RestoreFlow.start(owner.getConfig(), new RestoreCallback(this));
  }
}
