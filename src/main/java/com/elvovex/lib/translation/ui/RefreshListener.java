/*
 * Reapplies the TranslationPanel filter each time the dropdown selection changes.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.DropDownListener;

class RefreshListener implements DropDownListener {
  
  final TranslationPanel owner;

  RefreshListener(TranslationPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onChanged() {
    this.owner.applyFilter();
  }

}
