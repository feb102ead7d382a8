/*
 * Forwards Room field input to the editor's listener; getRoom drops the text's first character
 * before parsing the rest.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class RoomFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    RoomFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
