package com.elrefen.app.ui.action;

/**
 * Called back when the OK button of a message panel is clicked.
 */
public interface ConfirmListener {
  void onConfirm();

  /** The OK together with the notice it confirmed. */
  default void onConfirm(Transmission content) {
    onConfirm();
  }
}
