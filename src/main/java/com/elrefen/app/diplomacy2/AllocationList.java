/*
 * Keeps a vertical list of rows, one per nation in the game state, in step with that state and
 * sorted by size. The constructor sizes the layout for the nation count and then calls
 * refreshRows. refreshRows grows or shrinks the children to match the count and hides rows for
 * inactive nations or nations outside the active nation's visibility grid. It fills the remaining
 * rows from their nation and then reorders all rows with the shared row order.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class AllocationList extends WeightedLinearLayout {
   private MapView mapView;
   private AllocationListHost host;
   /**
    * One order shared by every list; the comparator has no fields, so sharing it carries no state.
    */
   private static final ChildOrder ROW_ORDER = new AllocationRowComparator();

   public AllocationList(MapView mapView, AllocationListHost host) {
      super(Orientation.VERTICAL, mapView.getGameState().getCount());
      this.mapView = mapView;
      this.host = host;
      this.refreshRows();
   }

   public void refreshRows() {
      while(this.getChildCount() < this.mapView.getGameState().getCount()) {
         this.append2(new AllocationRow(this.mapView, this.host));
      }

      while(this.getChildCount() > this.mapView.getGameState().getCount()) {
         this.removeAt(this.getChildCount() - 1);
      }

      // With no active nation the grid stays null, so only an inactive nation hides a row.
      VisibilityGrid grid = null;
      if (this.mapView.getActiveNation() != null) {
         grid = ((Province)this.mapView.getActiveNation()).getVisibility();
      }

      for(int index = 0; index < this.mapView.getGameState().getCount(); ++index) {
         // Rows are reused by position, not tied to a nation, so after a sort a row may be filled
         // with a different nation.
         AllocationRow row = (AllocationRow)this.getChildAt(index);
         Province nation = this.mapView.getGameState().getNationAt(index);
         if (!nation.isActive() || grid != null && !grid.contains(nation)) {
            row.setVisibility(Visibility.INVISIBLE_GONE);
         } else {
            row.update(nation);
            row.setVisibility(Visibility.VISIBLE);
         }
      }

      // Sorting runs after the updates so each visible row compares its fresh size; hidden rows
      // keep the size from their last update.
      this.sort(ROW_ORDER);
   }
}
