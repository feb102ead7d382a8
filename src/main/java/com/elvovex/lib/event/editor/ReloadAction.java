/*
 * Reports a toggle of its button as completion to the listener of the owning EventPanel.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class ReloadAction extends ToggleButtonAdapter {
  final EventPanel owner;
  
  ReloadAction(EventPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onToggle() {
    owner.listener.onComplete();
  }
  
}
