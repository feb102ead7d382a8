package com.elrefen.app.ui.action;

/**
 * Called back when the OK button of a message panel is clicked.
 */
public interface ConfirmListener {
  void onConfirm();
}
