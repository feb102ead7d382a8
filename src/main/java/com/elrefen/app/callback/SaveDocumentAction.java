/*
 * Save button: asks the owner to run saveDocument, then clears the menu's stored snapshot copy.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SaveDocumentAction extends ButtonAdapter2 {

    final FileMenuPanel outer;

    SaveDocumentAction(FileMenuPanel outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.owner.saveDocument();
        // With view cleared, the next status panel tick re-copies the snapshot, so Save is
        // disabled until the map changes again.
        outer.view = null;
    }

}
