/*
 * Maps the five edit-menu indexes onto TextEditor operations: 0 cut, 1 copy, 2 paste, 3 delete, 4
 * select all. The indexes must match the order in which EditMenu adds its items, and an unknown
 * index is only logged.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.select.EmptyAction;

/**
 * The menu listener responding to user selection events.
 */
class EditMenuListener extends EmptyAction {

    final EditMenu menu;
    final TextEditor editor;

    EditMenuListener(final EditMenu menu, final TextEditor editor)  {
        this.menu = menu;
        this.editor = editor;
    }

    /**
     * Menu event:
     */

    @Override
    public void onSelect(int index)  {
        switch (index) {
            case 0:  // cut
                this.editor.cutSelection();
                break;
            case 1:  // copy
                this.editor.copySelection();
                break;
            case 2:  // paste
                this.editor.pasteText();
                break;
            case 3:  // delete
                // Delete goes through deleteForward rather than a call specific to the selection.
                this.editor.deleteForward();
                break;
            case 4:  // select all
                this.editor.selectAll();
                break;
            default:
                Log2.error("Index " + index + " not implemented.");
                break;
        }
    }

}
