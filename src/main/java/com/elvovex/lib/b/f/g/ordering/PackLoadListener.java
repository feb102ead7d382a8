/*
 * Action that opens a bundle action dialog for the owning presenter's app and package. A
 * PackLoadHandler reports the answer for the stored bundle key.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.ui.widget2.ActionCallback;

class PackLoadListener implements ActionCallback {

    final PackageDownloadPresenter owner;
    final BundleKey bundle;

    PackLoadListener(PackageDownloadPresenter owner, BundleKey bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        BundleActionDialog.show(new PackLoadHandler(this), this.owner.app, this.owner.pkg);
    }

}
