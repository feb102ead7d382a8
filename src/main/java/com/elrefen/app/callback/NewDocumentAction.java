/*
 * Menu button that asks the file menu's owner to create a document when clicked.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class NewDocumentAction extends ButtonAdapter2 {

    final FileMenuPanel outer;

    NewDocumentAction(FileMenuPanel outer) {
        this.outer = outer;
    }

    @Override
    public void onClick() {
        outer.owner.createDocument();
    }

}
