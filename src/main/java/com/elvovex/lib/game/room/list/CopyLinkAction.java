/*
 * Copies the Room field's current text to the screen clipboard from Services on each click. When
 * setRoom filled that field, the text keeps its leading '#'.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class CopyLinkAction extends ButtonAdapter2 {
    final RoomEditorPanel editor;

    CopyLinkAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onClick() {
        Services.getScreen().getClipboard().setContents(editor.roomField.getText());
    }
}
