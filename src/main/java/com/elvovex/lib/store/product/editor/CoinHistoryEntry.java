/*
 * A labelled row for the coin income and expense lists.
 */
package com.elvovex.lib.store.product.editor;

public final class CoinHistoryEntry {

    String label;
    /**
     * When null, the page prints a translated placeholder instead.
     */
    String detail;

    public CoinHistoryEntry(String label) {
        this(label, null);
    }

    public CoinHistoryEntry(String label, String detail) {
        this.label = label;
        this.detail = detail;
    }
}
