/*
 * Notifies the edit view's listener on a tint change; the chosen index goes unused here.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.core.ui.element.component.ColorListener;

class TintChangeListener implements ColorListener {

  TintChangeListener(AwardEditView view) {
    this.view = view;
  }

  @Override
  public void colorChanged(int index) {
    view.listener.onChanged();
  }

  final AwardEditView view;
}
