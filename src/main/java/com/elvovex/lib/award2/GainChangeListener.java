/*
 * Passes gain spinner changes to the edit view's listener, which must already be set.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class GainChangeListener implements DropDownListener {

  GainChangeListener(AwardEditView view) {
    this.view = view;
  }

  @Override
  public void onChanged() {
    view.listener.onChanged();
  }

  final AwardEditView view;
}
