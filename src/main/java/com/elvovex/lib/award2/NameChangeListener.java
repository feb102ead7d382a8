/*
 * Notifies the edit view's listener on each input in the name field.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class NameChangeListener extends KeyAdapter {

  NameChangeListener(AwardEditView view) {
    this.view = view;
  }

  @Override
  public void onInput() {
    view.listener.onChanged();
  }

  final AwardEditView view;
}
