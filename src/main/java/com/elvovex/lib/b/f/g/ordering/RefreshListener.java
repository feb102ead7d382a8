/*
 * Action that opens the bundle feature dialog for the owning presenter's app and package when run.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.widget2.ActionCallback;

class RefreshListener implements ActionCallback {

    final PackageDownloadPresenter owner;

    RefreshListener(PackageDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BundleFeatureDialog.show(this.owner.app, this.owner.pkg);
    }

}
