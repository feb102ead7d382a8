/*
 * Confirm and cancel events from a Display; ListenerAdapter turns any opened link into onCancel.
 */
package com.elvovex.lib.store.product.editor;

public interface DisplayCallback {

  public void onConfirm();

  public void onCancel();
  
}
