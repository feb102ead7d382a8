/*
 * Popup component of the tint chooser. Each colour change only notifies the editor's listener, and
 * getRoom reads the chosen index later.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.core.ui.element.component.ColorListener;

class TintChangeListener implements ColorListener {
    final RoomEditorPanel editor;

    TintChangeListener(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void colorChanged(int index) {
        editor.listener.changed();
    }
}
