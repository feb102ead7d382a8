/*
 * Button listener that closes the dialog it was built with, on each click.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OkButtonListener extends ButtonAdapter2 {
   final MessageDialog dialog;

   OkButtonListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick() {
      this.dialog.close();
   }
}
