/*
 * On entering its state, asks the editor panel's listener to observe the translation held by that
 * panel's translate button.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.account.avatar.DefaultStateListener;

class TranslateAction extends DefaultStateListener {
  
  final TranslateButtonAction owner;
  
  TranslateAction(TranslateButtonAction owner) {
    this.owner = owner;
  }

  @Override
  public void enter() {
    this.owner.owner.listener.observe(this.owner.owner.translateButton.getTranslation());
  }

}
