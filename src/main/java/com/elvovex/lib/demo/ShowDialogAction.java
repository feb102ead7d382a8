package com.elvovex.lib.demo;

import com.elvovex.lib.core.gui.toolkit.component.dialog.MessageDialog;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ClickListener;
import com.elvovex.lib.core.gui.toolkit.component.widget.panel.Pane;

/**
 * Opens a modal message dialog with OK and Cancel.
 */
class ShowDialogAction extends ClickListener {

  final DemoTabs owner;
  final Pane panel;
  
  ShowDialogAction(DemoTabs owner, Pane mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }
  
  @Override
  public void onClick() {
    //                          singleline/multiline dialog
    
    String[] options = new String[]{"OK", "Cancel"};
    // The long text with line breaks and mixed scripts tests wrapping; the final true argument is
    // passed to the dialog.
    MessageDialog dialog = new MessageDialog(owner.factory.getInput(), "Dialog Title", "This is a long dialog text. This text doesn't generally make much sense and is just used for testing.\n\n1) 日本語\n2) Japan\n3) Hello Dolly!\n\nABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz", options, new ShowDialogListener(this), true);
    
    panel.showDialog(dialog);
  }
  
}
