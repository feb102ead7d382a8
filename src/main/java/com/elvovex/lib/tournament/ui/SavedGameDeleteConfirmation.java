/*
 * Answers the delete-game dialog. On option 0 it deletes the stored game, removes that game's row
 * from the list, and adds a "no saved games" notice once no game rows remain. Any other option,
 * and cancel, do nothing.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;

class SavedGameDeleteConfirmation implements Callback {
    final SavedGameDeleteHandler owner;

    SavedGameDeleteConfirmation(SavedGameDeleteHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int opt) {
        // Option 0 is the first dialog button, which the handler labels Delete.
        if (opt == 0) { // DELETE
            try {
                // A failed delete is logged and the row stays in the view.
                owner.handle.getStore().delete();
            } catch (TaskException e) {
                Log2.error("Error deleting file.", e);
                return;
            }

            // This runs only after a successful delete, so the list never drops a row whose game
            // is still stored.
            owner.view.remove(owner.presenter);
            
            // add the "no saved games" message if no game is left
            final int max = owner.view.getChildCount();
            boolean found = false;
            // Only GameInfoPresenter children count as game rows; notices and other children are
            // ignored.
            for (int i=0; i<max; i++) {
            	Element e = owner.view.getChildAt(i);
            	if (e instanceof GameInfoPresenter) {
            		found = true;
            		break;
            	}
            }
            if (!found) {
                owner.view.append2(new IconBox(owner.owner.getBase().getWarningIcon(), Ui.createMinBox(Ui.createCenter(Ui.createPaddedLayout(new TextLine(owner.owner.getBase().getTextStyle(), Messages.translate("Nosavedgames[i18n]: No saved games.")), 10, 0, 0, 0)), 0, 30)));
            }
        } else {
            // CANCEL
        }
    }

	@Override
	public void onCancel() {
		// do nothing
	}
    
}
