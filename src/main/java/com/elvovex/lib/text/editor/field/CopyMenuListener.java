/*
 * Responds to selections in the copy menu, whose only item is index 0. That item sends the
 * editor's display text to the screen clipboard through setName; any other index is only logged as
 * an error.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.ui.select.EmptyAction;

/**
 * The menu listener responding to user selection events.
 */
class CopyMenuListener extends EmptyAction {

    final CopyMenu menu;
    final TextEditor editor;

    CopyMenuListener(final CopyMenu menu, final TextEditor editor)  {
        this.menu = menu;
        this.editor = editor;
    }

    /**
     * Menu event:
     */

    @Override
    public void onSelect(int index)  {
        switch (index) {
            case 0:  // copy
                CharSequence text = editor.getDisplayText();
                if (text != null) {
                    // A nonzero mask char replaces every character, so a 4-character text masked
                    // with '*' is copied as "****".
                    CharSequence masked = (editor.getMaskChar() != 0) ? TextUtil.repeatChar(editor.getMaskChar(), text.length()) : text;
                    Services.getScreen().getClipboard().setName(masked.toString());
                }
                break;
            default:
                Log2.error("Index " + index + " not implemented.");
                break;
        }
    }

}
