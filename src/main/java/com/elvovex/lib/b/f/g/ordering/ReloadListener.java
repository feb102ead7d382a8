/*
 * Action that makes the owning presenter reload previews for its package, the same effect as
 * ReloadBundlesTask's click.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.widget2.ActionCallback;

class ReloadListener implements ActionCallback {

    final PackageDownloadPresenter owner;

    ReloadListener(PackageDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loadPreviews(this.owner.pkg);
    }

}
