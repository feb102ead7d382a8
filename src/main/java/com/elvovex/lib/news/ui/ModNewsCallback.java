/*
 * Reloads the owning news view from its current source and section once the modify-news dialog
 * closes.
 */
package com.elvovex.lib.news.ui;

class ModNewsCallback implements NewsDialogCallback {
    final ModNewsClickAction parent;

    ModNewsCallback(final ModNewsClickAction parent) {
        this.parent = parent;
    }

    public void onClose() {
        parent.outer.setSource(parent.outer.source, parent.outer.sourceType);
    }
}
