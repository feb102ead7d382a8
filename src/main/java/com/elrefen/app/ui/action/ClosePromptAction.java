/*
 * Button handler for the prompt's OK button: it only forwards to the listener's onClose and leaves
 * the prompt itself untouched.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/* package */ class ClosePromptAction extends ButtonAdapter2 {
  final RelationPrompt prompt;
  final PromptCloseListener listener;
  
  /* package */ ClosePromptAction(final RelationPrompt prompt, PromptCloseListener listener) {
    super();
    this.prompt = prompt;
    this.listener = listener;
  }

  @Override
  public void onClick() {
    listener.onClose();
  }
}
