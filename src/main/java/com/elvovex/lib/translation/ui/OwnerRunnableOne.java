/*
 * Button handler that opens the add-locale dialog for the panel's bundle, read at click time.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OwnerRunnableOne extends ButtonAdapter2 {
  
  final TranslationAdminPanel owner;

  OwnerRunnableOne(TranslationAdminPanel owner) {
    this.owner = owner;
  }
  
  public void onClick() {
    AddLocaleLauncher.launch(owner.bundle);
  }
  
}
