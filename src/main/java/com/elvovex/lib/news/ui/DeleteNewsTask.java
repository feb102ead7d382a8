/*
 * Background listener for the delete request. On success it closes the progress field, shows a
 * message through the source's undo manager UI and reloads the news view. On error it closes the
 * field and shows the exception.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;

class DeleteNewsTask extends ThreadedListener {
    final DeleteNewsConfirmListener parent;
    final TextField progress;

    DeleteNewsTask(final DeleteNewsConfirmListener parent, final TextField progress) {
        
        this.parent = parent;
        this.progress = progress;
    }

    public void doProgress(float percent) {
        // nix
    }

    public void doDone() {
        progress.close();
        // Reaches the view through two parent links, the confirm listener and then the click
        // action.
        parent.parent.outer.source.getUndoManager().getUi().showMessage(Messages.translate("NewsDeleted[i18n]: News Deleted"));
        // Reloading through setSource requests the section's first entry again and resets the
        // modify and delete buttons.
        parent.parent.outer.setSource(parent.parent.outer.source, parent.parent.outer.sourceType);
    }

    public void doError(TaskException ex) {
        progress.close();
        Ui.showError(ex);
    }
}
