/*
 * Payment confirmation listener created by NameChangeHandler: onConfirm runs the account-change
 * action that was held back until the user agreed to pay.
 */
package com.elvovex.lib.account.avatar;

class NameAlterConfirmCallback implements com.elvovex.lib.store.product.editor.PayConfirmListener {
  
  final NameChangeHandler owner;
  final com.elvovex.lib.boot.schedule.Action response;
  
  NameAlterConfirmCallback(NameChangeHandler owner, com.elvovex.lib.boot.schedule.Action response) {
    this.owner = owner; 
    this.response = response;
  }

  @Override
  public void onConfirm() {
    response.run();
  }
  
}
