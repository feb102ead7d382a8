/*
 * Installed by FileSelectorPanel as the dialog's action. Its update reports a null (canceled)
 * selection and does not close dialogView itself.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.ui.select.SingleSelectListener;

class FileSelectorCancelAction implements SingleSelectListener {

  final FileSelectorPanel selector;
  
  FileSelectorCancelAction(FileSelectorPanel selector) {
    this.selector = selector;
  }

  @Override
  public void update() {
    // implicit cancel .. return null result
    selector.listener.onSelect(null);
  }

}
