/*
 * Callback that PurchaseController reports a confirmed or cancelled purchase to.
 */
package com.elvovex.lib.store.product.editor;

public interface PurchaseListener {
    void onConfirm();
    void onCancel();
}
