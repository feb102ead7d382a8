/*
 * Notifies the editor's listener when the kind drop-down changes; the panel creates that drop-down
 * disabled.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.DropDownListener;

class KindFieldAction implements DropDownListener {
    final RoomEditorPanel editor;

    KindFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onChanged() {
        editor.listener.changed();
    }
}
