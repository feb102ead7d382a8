/*
 * Find button handler that sends the search field's current display text, as a String, to the
 * bar's listener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class FindAction extends ButtonAdapter2 {

  final FindBar owner;

  FindAction(FindBar owner) {
    this.owner = owner;
  }

  @Override
  public void onClick() {
    owner.listener.onChange(owner.searchField.getDisplayText().toString());
  }

}
