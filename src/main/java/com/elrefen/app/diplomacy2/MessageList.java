package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Ledger;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Vertical list that starts with 16 item panels and grows to fit a ledger; panels are never
 * removed, only hidden.
 */
public class MessageList extends WeightedLinearLayout {

   private MapView app;
   private Province filter;
   
   public MessageList(MapView app) {
      super(Orientation.VERTICAL, 16);
      this.app = app;
      
      for (int i = 0; i < 16; i++) {
         // create message item panel
         append2(new MessageItem(app));
      }
      
	   // filter is still null here, so this hides all 16 panels until update is called.
	   refresh();
   }
   
   /**
    * Updates the item panels from the ledger of the current province.
    */
   private void refresh() {                  
      // update ledger items
      int i = 0;
      if (filter != null) {
         Ledger ledger = filter.getLedger();
         // Adds panels only when the ledger outgrows them, e.g. 20 entries with 16 panels appends
         // 4.
         while (getChildCount() < ledger.size()) {
            append2(new MessageItem(app));
         }
         for (int j = 0; j < ledger.size(); j++) {
            MessageItem item = (MessageItem)getChildAt(j);
            item.setMessage(ledger.get(j));
            item.setVisibility(Visibility.VISIBLE);
         }
         // Panels from this index on are left over from a longer ledger or the initial pool and
         // get cleared below.
         i = ledger.size();
      }
      
      // clear remaining item panels
      for (; i < getChildCount(); i++) {
         MessageItem item = (MessageItem)getChildAt(i);
         // Clearing the message keeps hidden panels from drawing or acting on a stale entry.
         item.setMessage((Order)null);
         item.setVisibility(Visibility.INVISIBLE_GONE);
      }
   }
   
   /**
    * Sets the province whose ledger is shown and refreshes the list.
    * 
    * @param filter
    */
   public void update(Province filter) {
      // update our filter
      this.filter = filter;
      
      // refresh
      refresh();
   }
   
}
