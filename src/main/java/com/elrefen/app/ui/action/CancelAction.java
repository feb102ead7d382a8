/*
 * Cancel button of the enhance dialog: it records the close step for the tutorial, closes the
 * panel and then reports the cancel to the callback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class CancelAction extends ButtonAdapter2 {
   final CitySelectionCallback callback;
   final EnhancePanel panel;

   CancelAction(EnhancePanel panel, CitySelectionCallback callback) {
      this.panel = panel;
      this.callback = callback;
   }

   @Override
   public void onClick() {
      Tutorials.register(ActionIcon.UPGRADE_CLOSE);
      this.panel.close();
      this.callback.onCancel();
   }
}
