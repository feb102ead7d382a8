/*
 * Forwards view changes to the controller's current listener, read at each call; events are
 * dropped while none is set.
 */
package com.elvovex.lib.award2;

class EditControllerListener implements ChangeListener {

  EditControllerListener(AwardEditController controller) {
    this.controller = controller;
  }

  @Override
  public void onChanged() {
    if (controller.listener != null) {
      controller.listener.onChanged();
    }
  }

  final AwardEditController controller;
}
