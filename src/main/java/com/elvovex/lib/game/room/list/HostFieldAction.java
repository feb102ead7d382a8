/*
 * Forwards Host field input to the editor's listener; getRoom makes that text the room's only
 * host.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class HostFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    HostFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
