/*
 * Padded layout for the settlement panel that fills its whole area with one color before drawing
 * its children. The color depends on whether the selected settlement's movement target is
 * occupied, and a null settlement counts as unoccupied.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;

class MapBackdrop extends PaddedLayout2 {
   final SettlementPanel owner;

   MapBackdrop(SettlementPanel panel, Element parent, int x, int y, int width, int height) {
      super(parent, x, y, width, height);
      this.owner = panel;
   }

   @Override
   public void draw(TimedMedia graphics) {
      // The null check comes first, so the chain is never followed when no settlement is selected.
      boolean occupied = this.owner.settlement != null && this.owner.settlement.getMovement().getState().getTarget().isOccupied();
      graphics.fillRect(0.0F, 0.0F, this.getWidth(), this.getHeight(), occupied ? -1 : -1146333);
      super.draw(graphics);
   }
}
