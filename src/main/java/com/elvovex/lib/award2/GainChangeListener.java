package com.elvovex.lib.award2;

import com.elvovex.lib.ui.layout.SelectListener;

class GainChangeListener implements SelectListener {

  GainChangeListener(AwardEditView view) {
    this.view = view;
  }

  @Override
  public void onSelect() {
    // Runs on every spinner step.
    view.listener.onChanged();
  }

  final AwardEditView view;
}
