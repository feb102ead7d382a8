/*
 * Click handler for the countdown panel's button that opens the events view through the owning
 * panel's components.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.event.editor.EventsLauncher;

class CountdownJoinAction extends ButtonAdapter2 {
  
  final CountdownPanel owner;
  
  CountdownJoinAction(CountdownPanel outerThis) {
    this.owner = outerThis;
  }
  
  @Override
  public void onClick() {
    EventsLauncher.showEvents(owner.getComponents());
  }
}
