/*
 * Button listener that opens the news dialog for the owning view's current source and section.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AddNewsClickAction extends ButtonAdapter2 {
    final NewsView outer;

    AddNewsClickAction(final NewsView outer) {
        
        this.outer = outer;
    }

    public void onClick() {
        // The null last argument means no existing entry is passed, unlike the modify action,
        // which passes the shown entry.
        NewsDialog.show(new AddNewsCallback(this), this.outer.source, this.outer.sourceType, null);
    }
}
