/*
 * Tab index listener that only feeds the tutorial. Index 0 registers the first-tab step, and any
 * other index, including a negative one, registers the other-tab step.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.IndexListener;
import com.elvovex.lib.tutorial.Tutorials;

class ToggleSoundListener implements IndexListener {
   final SettlementPanel owner;

   ToggleSoundListener(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onIndexChanged(int position) {
      if (position == 0) {
         Tutorials.register(ActionIcon.TAB_FIRST);
      } else {
         Tutorials.register(ActionIcon.TAB_OTHER);
      }
   }
}
