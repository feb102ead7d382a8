/*
 * Handles a click on the Reject button of a MessageItem. When the item holds a message, it answers
 * that Advice as rejected, saves the game and plays the reject sound.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RejectListener extends ButtonAdapter2 {
   
   final MessageItem item;
   final MapView app;
   
   RejectListener(MessageItem item, MapView app) {
      this.item = item;
      this.app = app;
   }
      
   @Override
   public void onClick() {
      if (item.message != null) {
         ((GameController)app.getController()).answer((Advice)item.message, false);
         ((GameController)app.getController()).save();
         GameApp.getSettings2().play(SoundBank.queryRejectMusic);
         // Setting the same message again makes the item show "Inquiry Rejected" in place of the
         // Accept and Reject buttons once the answer is recorded.
         item.setMessage(item.message);
      }
   }
}
