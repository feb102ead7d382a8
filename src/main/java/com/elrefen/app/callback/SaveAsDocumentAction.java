/*
 * Save As button: asks the owner to run saveAsDocument, then clears the menu's stored snapshot
 * copy.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SaveAsDocumentAction extends ButtonAdapter2 {

    final FileMenuPanel outer;

    SaveAsDocumentAction(FileMenuPanel outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.owner.saveAsDocument();
        // With view cleared, the next tick of FileMenuStatusPanel copies the current snapshot
        // afresh.
        outer.view = null;
    }

}
