/*
 * Shows one nation's share of the board's total size and its population as the two text lines of a
 * profile entry. update fills both lines from the nation, or clears them and resets the stored
 * size on null. The stored size is what the list's row order compares.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elvovex.lib.text.Messages;

public class AllocationRow extends ProfileEntry {
   private GameContext nationRef;
   private int sizeValue;

   public AllocationRow(MapView mapView, AllocationRowHost host) {
      super(mapView, host);
      this.nationRef = mapView;
   }

   /**
    * Returns the size stored by the last update; it is zero after a null update or before any
    * update.
    */
   int updateVisibility() {
      return this.sizeValue;
   }

   public void update(Province nation) {
      if (nation != null) {
         this.notifyChildRemoved(nation);
         this.sizeValue = nation.getSize(this.nationRef.getGameState());
         int totalSize = this.nationRef.getGameState().getBoard().getTotalSize();
         int permille = 0;
         if (totalSize > 0) {
            // Size in tenths of a percent, printed as whole and tenth digits: size 37 of total 200
            // gives 185, shown as 18.5%. A total of zero leaves it at 0.0%.
            permille = this.sizeValue * 1000 / totalSize;
         }

         this.setTopText(Messages.translateFormat("SizeX[i18n]: Size: {0}", new Object[]{permille / 10 + "." + permille % 10 + "%"}));
         // Population over 100 is shown in thousands with one decimal: 12345 becomes 123, shown as
         // 12.3k.
         int population = nation.getPopulation(this.nationRef.getGameState()) / 100;
         this.setBottomText(Messages.translateFormat("PopX[i18n]: Pop: {0}", new Object[]{population / 10 + "." + population % 10 + "k"}));
      } else {
         this.sizeValue = 0;
         this.notifyChildRemoved((Province)null);
         this.setTopText((CharSequence)null);
         this.setBottomText((CharSequence)null);
      }

   }
}
