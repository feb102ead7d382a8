/*
 * Callback that ClosePromptAction invokes when the prompt's OK button is clicked.
 */
package com.elrefen.app.ui.action;

public interface PromptCloseListener {
  void onClose();
}
