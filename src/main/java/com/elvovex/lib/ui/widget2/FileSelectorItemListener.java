/*
 * Keeps the file selector panel in step with the chooser's selection. On each change it updates
 * the OK button state and, in filename mode, the filename text.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class FileSelectorItemListener implements ChooserListener {

  final FileSelectorPanel selector;
   
  FileSelectorItemListener(FileSelectorPanel selector) {
    this.selector = selector;
  }

  @Override
  public void currentChanged(Handle file) {
    // not needed
  }

  public void selectionChanged(Handle file, boolean selected) {
    // enable the OK button only with a selection
    selector.okButton.setState(selector.browser.hasSelected() ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
    selector.okButton.repaint();
    
    if (selector.hasFilename) {
      // set filename input
      selector.filenameField.setText(file.getName2());
    }
  }

}
