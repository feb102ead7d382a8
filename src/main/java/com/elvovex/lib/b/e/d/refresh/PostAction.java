/*
 * Enter-key handler for the post field: checks the text against the owner's minimum length and
 * either warns or hands the text to the owner's callback.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.EnterKeyAdapter;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.core.gui.element.type.MessageType;

class PostAction extends EnterKeyAdapter {

  final LineEditor messageField;
  final WallPanel owner;

  /**
   * Constructor.
   */
  PostAction(WallPanel owner, LineEditor messageField) {
    super();
    this.owner = owner;
    this.messageField = messageField;
  }

  @Override
  public void onEnter() {
    String message = messageField.getDisplayText().toString();
    // A message shorter than owner.minLength, e.g. 3 characters against a minimum of 10, only
    // shows a warning dialog and leaves the text in the field; otherwise the field is emptied
    // before the callback runs and reset after it.
    if (message.length() < owner.minLength) Ui.showDialog(MessageType.WARNING, Messages.translate("ShortMessage[i18n]: Short Message") + "...", Messages.translateFormat("MessageTooShortUseXETC[i18n]: The message is too short. Please write at least {0} characters to be able to post. Note that spamming the board will get you banned!", owner.minLength));
    else {
      // reset the text editor
      messageField.setText("");
      
      // let callback handle the rest
      owner.callback.onPost(message);
      
      // reset the input box!
      messageField.reset();
    }
  }

}
