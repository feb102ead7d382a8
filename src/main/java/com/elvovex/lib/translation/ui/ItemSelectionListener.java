/*
 * Turns a selected row index of a TranslationPanel list into its entry and passes it to the
 * panel's listener; deselection events are ignored.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ValueListener;

class ItemSelectionListener implements ValueListener {
  
  final TranslationPanel owner;

  ItemSelectionListener(TranslationPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void changed(int index, boolean selected) {
    if (selected) {
      this.owner.listener.onItemChosen(this.owner.entries.get(index));  
    }
  }
  
}
