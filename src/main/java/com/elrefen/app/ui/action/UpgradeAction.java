/*
 * Upgrade button of the enhance dialog. It records the close step for the tutorial, closes the
 * panel, and then passes the panel's selected unit to the callback's onSelected.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class UpgradeAction extends ButtonAdapter2 {
   final CitySelectionCallback callback;
   final EnhancePanel panel;

   UpgradeAction(EnhancePanel panel, CitySelectionCallback callback) {
      this.panel = panel;
      this.callback = callback;
   }

   @Override
   public void onClick() {
      Tutorials.register(ActionIcon.UPGRADE_CLOSE);
      this.panel.close();
      this.callback.onSelected(this.panel.selectedCity);
   }
}
