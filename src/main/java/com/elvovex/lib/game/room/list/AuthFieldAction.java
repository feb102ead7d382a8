/*
 * Forwards each input event from the Auth field to the editor's listener; getRoom never reads that
 * field's text.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class AuthFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    AuthFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
