package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.select.Menu;

/**
 * A selection menu allowing the users to copy and paste.
 */
public final class EditMenu extends Menu {
    /**
     * Starts true so events arriving before the first event at position zero are dropped.
     */
    private boolean skipEvent = true;

    private EditMenu(final TextEditor editor)  {
        super(editor.getOwner().getStack());
        // Item order must match the indices handled in EditMenuListener.
        addItem(Messages.translate("Cut[i18n]: Cut"));  // 0
        addItem(Messages.translate("Copy[i18n]: Copy"));  // 1
        addItem(Messages.translate("Paste[i18n]: Paste"));  // 2
        addItem(Messages.translate("Delete[i18n]: Delete"));  // 3
        addItem(Messages.translate("Select All[i18n]: Select All"));  // 4
        setListener(new EditMenuListener(this, editor));
    }

    public static void show(final TextEditor editor, int x, int y) {
        EditMenu menu = new EditMenu(editor);
        // x and y are relative to the editor and are turned into absolute coordinates here.
        editor.addFrameAt(menu, editor.getAbsoluteX() + x, editor.getAbsoluteY() + y);
    }

    @Override
    public void handleMouse(int button, boolean pressed, float wheel, int x, int y, Measured time) {
        // hack to skip the first pressed event (from the original editor)
        if (time.getPosition() == 0) {
            // from the first press on nothing is skipped
            skipEvent = false;
        }
        // only if not skipped
        if (!skipEvent) {
            super.handleMouse(button, pressed, wheel, x, y, time);
        }
    }

}
