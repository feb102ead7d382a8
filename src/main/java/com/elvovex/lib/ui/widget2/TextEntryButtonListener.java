/*
 * Handles the Enter item of a TextEntryDialog by committing the field, closing the select group
 * and passing the field's text to the dialog's listener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.ui.select.SelectGroupListener;

class TextEntryButtonListener implements SelectGroupListener {
  
  // properties =============================================================================
  
  final TextEntryDialog dialog;

  // constructors ===========================================================================
  
  TextEntryButtonListener(TextEntryDialog dialog) {
    this.dialog = dialog;
  }
  
  // SelectGroupListener implementation =====================================================

  @Override
  public void onSelect(int index) {
    // Only index 0, the Enter item, acts. The text is read after commit and close, and
    // dialog.listener must be set by then.
    if (index == 0) {
      // commit dialog
      dialog.textField.commit();
      dialog.selectGroup.close();
      dialog.listener.onEnter(dialog.textField.getText());
    }
  }
  
  @Override
  public void update() {
    // ignore
  }

}
