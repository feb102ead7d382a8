package com.elvovex.lib.demo;

import com.elvovex.lib.core.gui.GuiUtil;
import com.elvovex.lib.core.gui.toolkit.component.dialog.PlainDialog;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ClickListener;
import com.elvovex.lib.core.gui.toolkit.component.widget.panel.Pane;
import com.elvovex.lib.core.gui.toolkit.option.DialogType;

/**
 * Opens a plain failure dialog with no option buttons.
 */
class ShowFailureDialogAction extends ClickListener {

  final DemoTabs owner;
  final Pane panel;
  
  ShowFailureDialogAction(DemoTabs owner, Pane mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }

  @Override
  public void onClick() {
    // The dialog listener is used as the content component itself and is given a fixed size of 500
    // by 300.
    PlainDialog dialog = new PlainDialog(owner.factory.getTouch(), DialogType.FAILURE, "Dialog Title", GuiUtil.fixedSize(new ShapesDemo(this), 500, 300));
    
    panel.showDialog(dialog);
  }
  
}
