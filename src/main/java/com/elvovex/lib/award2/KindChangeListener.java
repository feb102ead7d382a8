/*
 * Passes kind chooser changes to the edit view's listener, which must already be set.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class KindChangeListener implements DropDownListener {

  KindChangeListener(AwardEditView view) {
    this.view = view;
  }

  @Override
  public void onChanged() {
    view.listener.onChanged();
  }

  final AwardEditView view;
}
