/*
 * Click handler for the Auth row's copy button, which RoomEditorPanel creates disabled. A click
 * only passes a fixed string to Ui.showMessage and changes no state.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class CoreCopyAction extends ButtonAdapter2 {
    final RoomEditorPanel editor;

    CoreCopyAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onClick() {
        Ui.showMessage("Needs implementation. IMPORTANT: we cannot give Policy.CORE to 3rd-party users!");
    }
}
