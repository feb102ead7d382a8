/*
 * Button handler that opens the remove-locale dialog for the panel's bundle, read at click time.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OwnerRunnableTwo extends ButtonAdapter2 {

  final TranslationAdminPanel owner;

  OwnerRunnableTwo(TranslationAdminPanel owner) {
    this.owner = owner;
  }
  
  public void onClick() {
    RemoveLocaleLauncher.launch(owner.bundle);
  }
  
}
