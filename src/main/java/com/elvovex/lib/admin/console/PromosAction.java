/*
 * Button listener that shows the promo dialog with the admin panel's components, as read at click
 * time.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.store.product.editor.PromoDialog;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class PromosAction extends ButtonAdapter2 {
  
  final AdminToolsPanel panel;

  PromosAction(AdminToolsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    PromoDialog.show(panel.components);
  }

}
