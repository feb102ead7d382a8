/*
 * Button listener that opens a failure-type SingleSelect dialog over the main panel. The dialog
 * body is a ShapesDemo fixed at 500 by 300.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.core.gui.element.type.MessageType;

class ShowFailureDialogAction extends ButtonAdapter2 {

  final DemoTabs owner;
  final SelectBox panel;
  
  ShowFailureDialogAction(DemoTabs owner, SelectBox mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }

  @Override
  public void onClick() {
    // Unlike the other dialogs, no options array or listener is passed.
    SingleSelect dialog = new SingleSelect(owner.factory.getTouch(), MessageType.FAILURE, "Dialog Title", Ui.fixedSize(new ShapesDemo(this), 500, 300));
    
    panel.showDialog(dialog);
  }
  
}
