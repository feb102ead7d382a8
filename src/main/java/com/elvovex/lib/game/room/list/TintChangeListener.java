package com.elvovex.lib.game.room.list;

import com.elvovex.lib.core.ui.widget.component.ValueListener;

class TintChangeListener implements ValueListener {
    final RoomEditorPanel editor;

    TintChangeListener(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void valueChanged(int index) {
        editor.listener.changed();
    }
}
