/*
 * Single-method notification interface passed to BargainComponent.setCallback.
 */
package com.elvovex.lib.store.product.editor;

public abstract interface BargainCloseCallback {

  public abstract void onClose();

}
