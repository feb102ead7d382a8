/*
 * Callback the buy screen uses to report a confirmed or cancelled purchase.
 */
package com.elvovex.lib.store.product.editor;

public interface InventoryBuyListener {
    void onConfirm();
    void onCancel();
}
