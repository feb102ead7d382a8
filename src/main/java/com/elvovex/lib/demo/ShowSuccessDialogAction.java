package com.elvovex.lib.demo;

import com.elvovex.lib.core.gui.GuiUtil;
import com.elvovex.lib.core.gui.toolkit.component.dialog.ContentDialog;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.ClickListener;
import com.elvovex.lib.core.gui.toolkit.component.widget.control.Label;
import com.elvovex.lib.core.gui.toolkit.component.widget.panel.Pane;
import com.elvovex.lib.core.gui.toolkit.option.DialogType;

/**
 * Opens a success dialog whose content is a label fixed at 300 by 200.
 */
class ShowSuccessDialogAction extends ClickListener {

  final DemoTabs owner;
  final Pane panel;
  
  ShowSuccessDialogAction(DemoTabs owner, Pane mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }

  @Override
  public void onClick() {
    // A single option, so a selection can only report index 0.
    String[] options = new String[]{"Close"};
    
    ContentDialog dialog = new ContentDialog(owner.factory.getAudioOut(), DialogType.SUCCESS, "Dialog Title", options, GuiUtil.fixedSize(new Label(owner.factory.getAudio(), "Label Text."), 300, 200), new ShowSuccessDialogListener(this));
    
    panel.showDialog(dialog);
  }
  
}
