/*
 * Handles a click on the Done button of a MessageItem. When the item holds a message, it
 * acknowledges that Order through the controller and saves the game.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.Order;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DoneListener extends ButtonAdapter2 {
   
   final MessageItem item;
   final MapView app;

   DoneListener(MessageItem item, MapView app) {
      this.item = item;
      this.app = app;
   }
      
   @Override
   public void onClick() {
      if (item.message != null) {
         ((GameController)app.getController()).acknowledge((Order)item.message, true);
         ((GameController)app.getController()).save();
         // Setting the same message again makes the item rebuild its visibility from the order's
         // state after the acknowledgement.
         item.setMessage(item.message);
      }
   }
}
