/*
 * Passes a click on the row's buy button to the row's DisplayCallback as onConfirm, so that
 * callback must be set before any click.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class BuyClickListener extends ButtonAdapter2 {
  
  final CashRowView row;
  
  BuyClickListener(CashRowView pRow) {
    row = pRow;
  }

  @Override
  public void onClick() {
    row.callback.onConfirm();
  }
  
  
}
