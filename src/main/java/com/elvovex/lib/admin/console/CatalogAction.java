/*
 * Button listener that opens the products frame with the admin panel's components, as read at
 * click time.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.store.product.editor.ProductsFrame;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class CatalogAction extends ButtonAdapter2 {
  
  final AdminToolsPanel panel;

  CatalogAction(AdminToolsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onClick() {
    ProductsFrame.open(panel.components);
  }

}
