/*
 * Handles the Apply selection of a DimensionDialog: it parses both editors, commits them, closes
 * the select group and reports the width and height to the dialog's callback.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.select.SelectGroupListener;

class DimensionDialogListener implements SelectGroupListener {
  
  // properties =============================================================================
  
  final DimensionDialog dialog;

  // constructors ===========================================================================
  
  DimensionDialogListener(DimensionDialog dialog) {
    this.dialog = dialog;
  }
  
  // SelectGroupListener implementation =====================================================

  @Override
  public void onSelect(int index) {
    if (index == 0) {
      // try to parse values of the text entries
      int width = 0;
      try {
        width = Integer.parseInt(dialog.widthField.getText());
      } catch (Throwable t) {
        Log2.debug("Error parsing width.", t);
      }
      int height = 0;
      try {
        height = Integer.parseInt(dialog.heightField.getText());
      } catch (Throwable t) {
        Log2.debug("Error parsing height.", t);
      }
      
      // commit dialog
      dialog.widthField.commit();
      dialog.heightField.commit();
      dialog.selectGroup.close();
      dialog.listener.onDimension(width, height);
    }
  }
  
  @Override
  public void update() {
    // ignore
  }

}
