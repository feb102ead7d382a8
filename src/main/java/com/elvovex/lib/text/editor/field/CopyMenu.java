package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.select.Menu;

/**
 * A selection menu allowing the users to copy.
 */
public final class CopyMenu extends Menu {
    /**
     * Starts true so events arriving before the first event at position zero are dropped.
     */
    private boolean skipEvent = true;

    private CopyMenu(final TextEditor editor)  {
        super(editor.getOwner().getStack());
        // Index 0 must match the case handled in CopyMenuListener.
        addItem(Messages.translate("Copy[i18n]: Copy"));  // 0
        setListener(new CopyMenuListener(this, editor));
    }

    /**
     * x and y are relative to the editor and are turned into absolute coordinates here.
     */
    public static void show(final TextEditor editor, int x, int y) {
        CopyMenu menu = new CopyMenu(editor);
        editor.addFrameAt(menu, editor.getAbsoluteX() + x, editor.getAbsoluteY() + y);
    }

    @Override
    public void handleMouse(int button, boolean pressed, float wheel, int x, int y, Measured time) {
        // hack to skip first pressed event (from the original editor)
        if (time.getPosition() == 0) {
            // from the first press on nothing is skipped
            this.skipEvent = false;
        }
        // only if not skipped
        if (!skipEvent) {
            super.handleMouse(button, pressed, wheel, x, y, time);
        }
    }

}
