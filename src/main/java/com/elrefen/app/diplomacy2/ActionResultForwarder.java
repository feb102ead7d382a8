/*
 * Passes the chosen province to the wrapped result handler first, then refreshes the owning dialog
 * so its controls show the new state.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ProvinceSelectListener;

class ActionResultForwarder implements ProvinceSelectListener {

   final DiplomacyMessageDialog screen;
   final ResultHandler listener;

   ActionResultForwarder(DiplomacyMessageDialog screen, ResultHandler listener) {
      this.screen = screen;
      this.listener = listener;
   }

   @Override
   public void onSelected(Province nation) {
      listener.onSelected(nation);
      // refresh dialog
      screen.refresh();
   }
}
