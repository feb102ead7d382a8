/*
 * On click, checks the editor's input and, if it passes, sends it as the new value of the current
 * translation through detail.renameEntry. A SubmitCallback is given this action and a freshly
 * created "submitting..." status line.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class SubmitAction extends ButtonAdapter2 {
  
  final TranslationEditorPanel owner;
  
  SubmitAction(TranslationEditorPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick() {
    // --- check valid values ---
    String value = this.owner.inputField.getText();
    if (value == null) {
      value = "";
    } else {
      value = value.trim();      
    }
    
    // Input is rejected if it is empty after trimming, starts with "sdf" or "asd", or equals the
    // stored value. For example, "  hello " trims to "hello" and fails only if the stored value is
    // already "hello".
    if ((value.length() == 0) || value.startsWith("sdf") || value.startsWith("asd") || ((owner.translation.getValue() != null) && owner.translation.getValue().equals(value))) {
      // error
      Ui.showMessage(Messages.translate("NoTranslationETC[i18n]: You have not provided a valid translation."));
      return;
    }
      
    TextField status = TextField.create(Messages.translate("submitting[i18n]: submitting") + "...");

    this.owner.detail.renameEntry(new SubmitCallback(this, status), this.owner.translation, value);
  }
  
}
