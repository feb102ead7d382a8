/*
 * Button listener that opens a success-type SelectGroup dialog over the main panel with a single
 * Close option.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.core.gui.element.type.MessageType;

class ShowSuccessDialogAction extends ButtonAdapter2 {

  final DemoTabs owner;
  final SelectBox panel;
  
  ShowSuccessDialogAction(DemoTabs owner, SelectBox mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }

  @Override
  public void onClick() {
    String[] options = new String[]{"Close"};
    
    // The body is a plain TextLine fixed at 300 by 200. Its listener ignores the selection, so
    // index 0, the only option, has no effect here.
    SelectGroup dialog = new SelectGroup(owner.factory.getAudioOut(), MessageType.SUCCESS, "Dialog Title", options, Ui.fixedSize(new TextLine(owner.factory.getAudio(), "Label Text."), 300, 200), new ShowSuccessDialogListener(this));
    
    panel.showDialog(dialog);
  }
  
}
