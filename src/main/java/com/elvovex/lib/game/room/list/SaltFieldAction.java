/*
 * Forwards Salt field input to the editor's listener; getRoom parses that text with
 * SecretKey.parse.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class SaltFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    SaltFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
