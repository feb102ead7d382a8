/*
 * Relays add and remove notifications to the dialog's RecipeListener, dropping them while none is
 * set.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;

class EventCreationCallback implements JobListener {
    final EventCreationDialog dialog;

    EventCreationCallback(EventCreationDialog dialog2) {
        dialog = dialog2;
    }

    @Override
    public void onAdd(Plan event) {
        // Reads dialog.listener on every call, so a listener set after construction still receives
        // events.
        if (dialog.listener != null) {
            dialog.listener.onAdd(event);
        }
    }

    @Override
    public void onRemove(Plan event) {
        if (dialog.listener != null) {
            dialog.listener.onRemove(event);
        }
    }
}
