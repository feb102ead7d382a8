/*
 * Button listener that opens the news dialog for the owning view's source and section, preloaded
 * with the entry shown.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ModNewsClickAction extends ButtonAdapter2 {
    final NewsView outer;

    ModNewsClickAction(final NewsView outer) {
        
        this.outer = outer;
    }

    public void onClick() {
        // Passes the shown entry where the add action passes null.
        NewsDialog.show(new ModNewsCallback(this), this.outer.source, this.outer.sourceType, this.outer.newsItemView.getNews());
    }
}
