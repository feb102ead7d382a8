/*
 * Reapplies the TranslationPanel filter on every input event, so the list follows the text as it
 * is typed.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class RefreshAction extends KeyAdapter {
  
  final TranslationPanel owner;
  
  RefreshAction(TranslationPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onInput() {
    // auto-update on edit
    this.owner.applyFilter();
  }

}
