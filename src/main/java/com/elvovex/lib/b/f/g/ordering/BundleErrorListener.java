/*
 * Link handler that ignores the opened URL string and shows the preview for the owning callback's
 * package, using its presenter's app.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.text.editor.field.UrlHandler;

class BundleErrorListener implements UrlHandler {

    final PreviewButtonCallback owner;

    BundleErrorListener(PreviewButtonCallback owner) {
        this.owner = owner;
    }

    @Override
    public void open(String str) {
        PreviewLoader.show(this.owner.presenter.app, this.owner.pkg);
    }

}
