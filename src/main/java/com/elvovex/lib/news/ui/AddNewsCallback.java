/*
 * Reloads the owning news view from its current source and section once the add-news dialog
 * closes.
 */
package com.elvovex.lib.news.ui;

class AddNewsCallback implements NewsDialogCallback {
    final AddNewsClickAction parent;

    AddNewsCallback(final AddNewsClickAction parent) {
        this.parent = parent;
    }

    public void onClose() {
        parent.outer.setSource(parent.outer.source, parent.outer.sourceType);
    }
}
