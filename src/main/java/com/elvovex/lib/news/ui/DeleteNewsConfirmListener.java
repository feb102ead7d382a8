/*
 * Handles the answer of the delete-confirmation dialog and, when Delete is chosen, starts deleting
 * the news item the view shows.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.Messages;

class DeleteNewsConfirmListener implements Callback {
    final DeleteNewsClickAction parent;

    DeleteNewsConfirmListener(final DeleteNewsClickAction parent) {
        this.parent = parent;
    }

    public void onSelect(int choice) {
        // Index 0 is the first button, Delete; any other choice does nothing.
        if (choice == 0) {
            // The task receives this field and closes it on success and on error.
            final TextField progress = TextField.create(Messages.translate("deleting[i18n]: deleting") + "...");
            // Passes the board of the entry in the view's item view, so that view must hold an
            // entry when Delete is chosen, since getNews() is dereferenced here.
            parent.outer.sourceType.loadEntry(new DeleteNewsTask(this, progress), parent.outer.newsItemView.getNews().getBoard());
        }
    }

    public void onCancel() {
        // nix
    }
}
