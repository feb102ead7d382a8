/*
 * Handles Apply on an OffsetDialog: it parses x and y, commits both editors, closes the select
 * group and reports the pair to the dialog's listener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.select.SelectGroupListener;

class OffsetDialogButtonListener implements SelectGroupListener {
  
  // properties =============================================================================
  
  final OffsetDialog dialog;

  // constructors ===========================================================================
  
  OffsetDialogButtonListener(OffsetDialog dialog) {
    this.dialog = dialog;
  }
  
  // SelectGroupListener implementation =====================================================

  @Override
  public void onSelect(int index) {
    if (index == 0) {
      // try to parse values of the text entries
      int x = 0;
      try {
        x = Integer.parseInt(dialog.xField.getText());
      } catch (Throwable t) {
        Log2.debug("Error parsing x-offset.", t);
      }
      int y = 0;
      try {
        y = Integer.parseInt(dialog.yField.getText());
      } catch (Throwable t) {
        Log2.debug("Error parsing y-offset.", t);
      }
      
      // commit dialog
      dialog.xField.commit();
      dialog.yField.commit();
      dialog.selectGroup.close();
      dialog.listener.onOffset(x, y);
    }
  }
  
  @Override
  public void update() {
    // ignore
  }

}
