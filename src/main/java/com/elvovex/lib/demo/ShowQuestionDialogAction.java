/*
 * Button listener that opens a question-type choice dialog with OK and Cancel over the main panel.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.ui.select.ChoiceMenu;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.markup.StringDecorated;

class ShowQuestionDialogAction extends ButtonAdapter2 {

  final DemoTabs owner;
  final SelectBox panel;
  
  ShowQuestionDialogAction(DemoTabs owner, SelectBox mainPanel) {
    this.owner = owner;
    this.panel = mainPanel;
  }
  
  @Override
  public void onClick() {
    //                          singleline/multiline dialog
    
    String[] options = new String[]{"OK", "Cancel"};
    
    // Both title and body use the brace markup. The title is passed through StringDecorated.parse
    // first, while the body is passed as a plain string. The body's many short lines match the
    // scroll test named on the button. A new listener is built per click and ignores the chosen
    // index.
    ChoiceMenu dialog = new ChoiceMenu(owner.factory.getInput(), MessageType.QUESTION, StringDecorated.parse("{KILL}Dialog Title{/KILL}"), "This is a very long {LINE}dialog text{/LINE}. This text doesn't generally make much sense and is just used for testing.\n\n1) 日本語\n2) Japan\n3) Hello Dolly!\nLine\nLine\nLine\n{FILL:ffff00ff}Line\n{TINT:0xff000000}Line{/TINT}\nLine\nLine\nLi{/FILL}ne\nLine\nLine\nLine\nLine \n\nEND of TEXT!", options, new ShowQuestionDialogListener(this));
    
    panel.showDialog(dialog);
  }
  
}
