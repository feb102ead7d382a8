/*
 * Button handler whose only effect, on each click, is asking the dialog to refresh itself.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RefreshTask extends ButtonAdapter2 {

   final DiplomacyMessageDialog screen;

   RefreshTask(DiplomacyMessageDialog screen) {
      this.screen = screen;
   }

   @Override
   public void onClick() {
   // refresh...
   screen.refresh();
   }
}
