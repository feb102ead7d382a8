/*
 * OK button handler for the file selector panel: it collects the chosen handles, reports them to
 * the listener and closes the dialog.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

import java.util.ArrayList;
import java.util.List;

class OkButtonAction extends ButtonAdapter2 {

  final FileSelectorPanel selector;
  
  OkButtonAction(FileSelectorPanel selector) {
    this.selector = selector;
  }
  
  @Override
  public void onClick() {
    // Filename mode yields one handle, the child of the chooser's current folder named by the
    // typed text.
    if (selector.hasFilename) {
      // entered filename in the current folder
      selector.listener.onSelect(new Handle[] {selector.browser.getCurrent().getChild(selector.filenameField.getText())});
    } else {
      // Otherwise the current folder comes first when folders are chosen, followed by each
      // selected item. For example, a folder plus two selected files gives three handles, and
      // nothing chosen gives an empty array rather than the null used for cancel.
      List<Handle> selection = new ArrayList<Handle>(8);

      // folder selection
      if (selector.isDirectorySelected()) {
        selection.add(selector.browser.getCurrent());
      }
      
      // file selection
      if (selector.hasSelection()) {
        for (int i = 0; i < selector.browser.getSelectedCount(); i++) {
          selection.add(selector.browser.getSelected(i));
        }
      }
      
      selector.listener.onSelect(selection.toArray(new Handle[selection.size()]));
    }
    selector.dialogView.close();
  }

}
