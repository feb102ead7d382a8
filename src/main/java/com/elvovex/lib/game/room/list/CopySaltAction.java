/*
 * Copies the Salt field's text to the screen clipboard on each click. After setRoom, that text is
 * the room's SecretKey in string form.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class CopySaltAction extends ButtonAdapter2 {
    final RoomEditorPanel editor;

    CopySaltAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onClick() {
        Services.getScreen().getClipboard().setContents(editor.saltField.getText());
    }
}
