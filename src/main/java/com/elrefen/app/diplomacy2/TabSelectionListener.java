/*
 * Tab listener of the economy page that registers a tutorial for the picked tab and passes refresh
 * requests to the page host. Picking the election case also starts the past ballot panel.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.tutorial.Tutorials;

class TabSelectionListener implements TabListener {
   final EconomyPage page;
   final MapView mapView;
   final EconomyPageHost host;

   TabSelectionListener(EconomyPage page, MapView mapView, EconomyPageHost host) {
      this.page = page;
      this.mapView = mapView;
      this.host = host;
   }

   @Override
   public void onTabSelected(int tabIndex) {
      // map the visible index onto the full tab list, skipping tabs that were not added
      if (tabIndex >= 1 && this.mapView.getGameState().getCharacterCount() == 0) {
         ++tabIndex;
      }

      // The shifts are applied in order, so a shown index lands on the full list. Example: with no
      // resources and no active fleet, shown index 1 becomes 2 and then 3, the election case.
      if (tabIndex >= 2 && !this.mapView.getGameState().hasActiveFleet()) {
         ++tabIndex;
      }

      switch(tabIndex) {
      case 0:
         Tutorials.register(ActionIcon.TAB_ALLOCATIONS_TUTORIAL);
         break;
      case 1:
         Tutorials.register(ActionIcon.TAB_RESOURCES_TUTORIAL);
         break;
      case 2:
         Tutorials.register(ActionIcon.TAB_RESEARCH_TUTORIAL);
         break;
      case 3:
         Tutorials.register(ActionIcon.ELECTION_TUTORIAL);
         this.page.pastBallotPanel.start();
         break;
      case 4:
         Tutorials.register(ActionIcon.PAST_BALLOT_TUTORIAL);
         break;
      // Any other index is only logged.
      default:
         Log2.warn("Tab not implemented: " + tabIndex);
      }

   }

   @Override
   public void onRefresh() {
      this.host.onRefresh();
   }
}
