/*
 * Menu button that asks the file menu's owner to load a document when clicked.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class LoadDocumentAction extends ButtonAdapter2 {

    final FileMenuPanel outer;

    LoadDocumentAction(FileMenuPanel outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.owner.loadDocument();
    }

}
