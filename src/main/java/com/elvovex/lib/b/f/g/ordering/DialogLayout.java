/*
 * Body layout of the download-required dialog that, on each draw, asks the repository whether the
 * requirement is now allowed and, once it is, enables and highlights item 0, the dialog's Continue
 * button. It reads packData, requirement and context from the dialog, so setBundle and setState
 * must have run before the first draw.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.capture.Timing;

class DialogLayout extends TickingLayout {

   final DownloadRequiredDialog owner;

   DialogLayout(DownloadRequiredDialog owner, int capacity) {
      super(capacity);
      this.owner = owner;
   }

   @Override
   public void draw(Timing timing) {
      // Children draw first. The check repeats every frame and never sets the button back to
      // disabled.
      super.draw(timing);

      // check if download allowed...
      if (owner.packData.isAllowed(owner.requirement, owner.context)) {
         // enable button
         owner.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
      }
   }

}
