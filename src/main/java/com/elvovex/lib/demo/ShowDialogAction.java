/*
 * Button listener that opens a choice dialog over the main panel. The dialog offers OK and Cancel
 * and shows a long multi-line message that mixes scripts.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.ui.select.ChoiceMenu;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.gui.scroll.SelectBox;

class ShowDialogAction extends ButtonAdapter2 {

  final DemoTabs owner;
  final SelectBox panel;
  
  ShowDialogAction(DemoTabs owner, SelectBox mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }
  
  @Override
  public void onClick() {
    //                          singleline/multiline dialog
    
    String[] options = new String[]{"OK", "Cancel"};
    // A new ShowDialogListener is created per click. Both of its handlers are empty, so the chosen
    // option has no effect here.
    ChoiceMenu dialog = new ChoiceMenu(owner.factory.getInput(), "Dialog Title", "This is a long dialog text. This text doesn't generally make much sense and is just used for testing.\n\n1) 日本語\n2) Japan\n3) Hello Dolly!\n\nABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz", options, new ShowDialogListener(this), true);
    
    panel.showDialog(dialog);
  }
  
}
